/*
 * Forwards chart value selections from the body record fragment to its BodyScaleModel. Each
 * selection launches a LoadListContinuation coroutine in the model's view model scope, carrying
 * the selected entry.
 */
package app.chart;

import app.health.viewmodel.BodyScaleModel;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import app.health.viewmodel.LoadListContinuation;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ChartLaunchObserver implements OnChartValueSelectedListener {
    public final BodyRecordFragment holder;

    public ChartLaunchObserver(BodyRecordFragment bodyRecordFragment) {
        this.holder = bodyRecordFragment;
    }

    @Override
    public final void onValueSelected(Entry entry, Highlight highlight) {
        BodyScaleModel model = this.holder.viewModel;
        // Without a view model the selection is dropped. The highlight is never passed on in any
        // case.
        if (model != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadListContinuation(model, entry, null));
        }
    }

    /**
     * Clearing the selection leaves the model unchanged.
     */
    @Override
    public final void onNothingSelected() {
    }
}
