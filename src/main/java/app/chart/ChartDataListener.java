/*
 * Reacts to a bar selection by starting ChartSelectionLoader in the view model's coroutine scope
 * and then debouncing a delayed message on the fragment's uiHandler.
 */
package app.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.base.BaseFragment;
import app.health.viewmodel.ChartViewModel;
import app.health.viewmodel.ChartSelectionLoader;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ChartDataListener implements OnChartValueSelectedListener {
    public final ChartFragment owner;

    @Override
    public final void onValueSelected(Entry entry, Highlight highlight) {
        ChartViewModel chartViewModel = (ChartViewModel) this.owner.viewModel;
        if (chartViewModel != null) {
            // Because the loader runs in the view model's scope, it is cancelled when the view
            // model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(chartViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChartSelectionLoader(chartViewModel, entry, highlight, null));
        }
        // Removing the pending message first restarts the timer. Rapid selections therefore yield
        // one message, whose what code is fixedWidth, sent delayMillis after the last selection.
        if (this.owner.uiHandler.hasMessages(this.owner.fixedWidth)) {
            this.owner.uiHandler.removeMessages(this.owner.fixedWidth);
        }
        this.owner.uiHandler.sendEmptyMessageDelayed(this.owner.fixedWidth, this.owner.delayMillis);
    }

    public ChartDataListener(ChartFragment owner) {
        this.owner = owner;
    }

    /**
     * Clearing the selection does nothing here.
     */
    @Override
    public final void onNothingSelected() {
    }
}
