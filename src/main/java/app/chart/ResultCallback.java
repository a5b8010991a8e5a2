/*
 * Forwards a toggle picked in a tag sheet to the blood pressure screen's view model. It launches a
 * BpUpdateDataTask coroutine in that view model's scope, carrying the item's chart data and
 * checked state.
 */
package app.chart;

import app.dialog.TagSheetFragment;
import app.health.viewmodel.BpUpdateDataTask;
import app.health.viewmodel.MoodStatsViewModel;
import pickers.ToggleItem;
import stats.MoodStatsView;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

public final class ResultCallback
        implements TagSheetFragment.ItemSelectListener {
    public final BloodPressureFragment demoteFragment;

    public ResultCallback(BloodPressureFragment demoteFragment) {
        this.demoteFragment = demoteFragment;
    }

    @Override
    public final void onItemPicked(ToggleItem item) {
        // A null pick, or a fragment that has no view model yet, makes the pick a no-op and
        // launches nothing.
        if (item != null) {
            MoodStatsViewModel viewModel = this.demoteFragment.viewModel;
            if (viewModel != null) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BpUpdateDataTask(viewModel, new MoodStatsView(item.chartData, item.checked), null));
            }
        }
    }
}
