/*
 * Forwards a bar selection to HeartTrackerModel.launchUpdate with the selected entry. Deselection
 * is ignored, and nothing runs while the fragment has no view model.
 */
package app.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.health.viewmodel.HeartTrackerModel;

public final class DataLoadListener implements OnChartValueSelectedListener {

    public final HeartTrackerFrag host;

    public DataLoadListener(HeartTrackerFrag fragment) {
        this.host = fragment;
    }

    @Override
    public final void onNothingSelected() {
    }

    @Override
    public final void onValueSelected(Entry entry, Highlight highlight) {
        HeartTrackerModel viewModel = this.host.viewModel;
        if (viewModel != null) {
            HeartTrackerModel.launchUpdate(viewModel, entry, 0, 2);
        }
    }
}
