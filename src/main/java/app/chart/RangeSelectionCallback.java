/*
 * Turns a value selection on the HealthRecordFragment's chart into a chart load on its view model.
 * Clearing the selection is ignored.
 */
package app.chart;

import app.health.viewmodel.HealthRecordModel;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.highlight.Highlight;

public final class RangeSelectionCallback implements OnChartValueSelectedListener {
    public final HealthRecordFragment host;

    public RangeSelectionCallback(HealthRecordFragment owner) {
        this.host = owner;
    }

    @Override
    public final void onNothingSelected() {
        // no action needed
    }

    @Override
    public final void onValueSelected(Entry highlight, Highlight event) {
        final HealthRecordModel model = host.viewModel;
        if (model != null) {
            // The selected entry is passed to a static helper with the fixed arguments 0 and 2.
            // The Highlight is not passed on.
            HealthRecordModel.launchChartLoad(model, highlight, 0, 2);
        }
    }
}
