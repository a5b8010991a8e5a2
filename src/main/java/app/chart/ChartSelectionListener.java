package app.chart;

import app.chartdata.ChartHighlight;
import app.chartlistener.ValueSelectionListener;
import app.chartselect.SelectionEvent;
import app.health.viewmodel.BmiResultModel;

public final class ChartSelectionListener implements ValueSelectionListener {
    public final ChartFragment4 host;

    @Override
    public final void onValueSelected(ChartHighlight chartHighlight, SelectionEvent selectionEvent) {
        ChartFragment4 chartFragment4 = this.host;
        int i = ChartFragment4.DEFAULT_INDEX;
        BmiResultModel bmiResultModel = (BmiResultModel) chartFragment4.model;
        if (bmiResultModel != null) {
            BmiResultModel.launchChartLoad(bmiResultModel, chartHighlight, 0, 2);
        }
    }

    public ChartSelectionListener(ChartFragment4 chartFragment4) {
        this.host = chartFragment4;
    }

    @Override
    public final void onNothingSelected() {
    }
}
