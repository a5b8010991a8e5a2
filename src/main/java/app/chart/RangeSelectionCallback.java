package app.chart;

import app.health.viewmodel.HealthRecordModel;
import chartdata.ChartHighlight;
import chartevents.SelectionEvent;
import chartlisteners.ChartSelectionListener;

public final class RangeSelectionCallback implements ChartSelectionListener {
    public final HealthRecordFragment host;

    public RangeSelectionCallback(HealthRecordFragment owner) {
        this.host = owner;
    }

    @Override
    public final void onNothingSelected() {
        // no action needed
    }

    @Override
    public final void onValueSelected(ChartHighlight highlight, SelectionEvent event) {
        final HealthRecordModel model = host.viewModel;
        if (model != null) {
            HealthRecordModel.launchChartLoad(model, highlight, 0, 2);
        }
    }
}
