/*
 * Reacts to a tap on a chart value in BloodPressureFragment by launching BpLoadContinuation with
 * the entry and highlight in the model's scope, then restarting the fragment's handler2 timer.
 */
package app.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import androidx.lifecycle.ViewModelKt;

import app.health.viewmodel.BpLoadContinuation;
import app.health.viewmodel.MoodStatsViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The blood-pressure chart's selection: the model marks the selected reading (BpLoadContinuation),
 * its marker shows for a while, then the handler clears it.
 */
public final class ListenerHelper implements OnChartValueSelectedListener {
    public final BloodPressureFragment fragment;

    public ListenerHelper(BloodPressureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueSelected(Entry entry, Highlight highlight) {
        MoodStatsViewModel model = fragment.viewModel;
        if (model != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BpLoadContinuation(model, entry, highlight, null));
        }
        // Removing the pending message first means only the last tap's delay counts: taps at 0 and
        // 1 second with delayMillis 3000 fire once, at 4 seconds.
        fragment.handler2.removeMessages(fragment.refreshMessage);
        fragment.handler2.sendEmptyMessageDelayed(fragment.refreshMessage, fragment.delayMillis);
    }

    /**
     * Deselecting posts nothing, so an already pending message still fires.
     */
    @Override
    public final void onNothingSelected() {
    }
}
