/*
 * Forwards value selections on a ChartFragment's chart to its ChartViewModel. Each selected entry
 * launches a TrackerChartBsValueSelectedJob in the view model's scope; when nothing is selected,
 * nothing happens.
 */
package app.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.base.BaseFragment;
import app.health.viewmodel.ChartViewModel;
import app.health.viewmodel.TrackerChartBsValueSelectedJob;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class DataSyncCallback implements OnChartValueSelectedListener {
    public final ChartFragment fragment;

    public DataSyncCallback(final ChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueSelected(final Entry entry, final Highlight highlight) {
        // With no view model, the selection is dropped and no job is launched.
        final ChartViewModel chartViewModel = (ChartViewModel) this.fragment.viewModel;
        if (chartViewModel != null) {
            // The job lives in the view model scope, so it outlives the chart view and ends only
            // when the model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(chartViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackerChartBsValueSelectedJob(chartViewModel, entry, null));
        }
    }

    /**
     * Clearing the highlight launches no job.
     */
    @Override
    public final void onNothingSelected() {
    }
}
