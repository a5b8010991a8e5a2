/*
 * Chart selection listener for BMIFragment. It forwards a selected entry to the fragment's model
 * and then debounces a refresh through the fragment's handler. Each selection cancels any pending
 * message with the fragment's request code and schedules a new one after delayMillis. Clearing the
 * selection does nothing.
 */
package app.chart;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.health.viewmodel.BPNoteModel;
import com.github.mikephil.charting.data.Entry;

public final class DelayedRefreshListener implements OnChartValueSelectedListener {
    public final BMIFragment host;

    public DelayedRefreshListener(BMIFragment bmiFragment) {
        this.host = bmiFragment;
    }

    @Override
    public final void onNothingSelected() {
    }

    @Override
    public final void onValueSelected(Entry entry, Highlight highlight) {
        BPNoteModel bpNoteModel = this.host.viewModel;
        if (bpNoteModel != null) {
            // The model can be null, in which case only the delayed message is rescheduled.
            BPNoteModel.onChartValueSelected(bpNoteModel, entry, 0, 2);
        }
        final BMIFragment host = this.host;
        // Removing before sending leaves this listener with one pending message. For example,
        // three taps 100 ms apart with a 500 ms delay give one message, 500 ms after the last tap.
        if (host.handler3.hasMessages(host.requestCode)) {
            final BMIFragment host2 = this.host;
            host2.handler3.removeMessages(host2.requestCode);
        }
        final BMIFragment host3 = this.host;
        host3.handler3.sendEmptyMessageDelayed(host3.requestCode, host3.delayMillis);
    }
}
