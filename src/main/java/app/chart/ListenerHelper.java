package app.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/** The blood-pressure chart's selection: its marker shows for a while, then the handler clears it. */
public final class ListenerHelper implements OnChartValueSelectedListener {
    public final BloodPressureFragment fragment;

    public ListenerHelper(BloodPressureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueSelected(Entry entry, Highlight highlight) {
        fragment.handler2.removeMessages(fragment.refreshMessage);
        fragment.handler2.sendEmptyMessageDelayed(fragment.refreshMessage, fragment.delayMillis);
    }

    @Override
    public final void onNothingSelected() {
    }
}
