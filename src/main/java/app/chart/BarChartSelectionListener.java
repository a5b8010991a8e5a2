/*
 * Reacts to a tap on a bar of the owner's chart. The selected entry goes to the view model's
 * selectChart, and a delayed message is then rescheduled on the owner's UI handler.
 */
package app.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.health.viewmodel.ChartViewModel;

/** The overview's BMI bars: a selected bar loads that record, and its marker shows for a while. */
public final class BarChartSelectionListener implements OnChartValueSelectedListener {
    public final ChartFragment owner;

    public BarChartSelectionListener(ChartFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueSelected(Entry entry, Highlight highlight) {
        ChartViewModel model = owner.viewModel;
        if (model != null) {
            ChartViewModel.selectChart(model, entry, 0, 2);
        }
        // Removing any pending message with the same what value restarts the delay, so repeated
        // taps within delayMillis leave only one message pending.
        owner.uiHandler.removeMessages(owner.fixedHeight);
        owner.uiHandler.sendEmptyMessageDelayed(owner.fixedHeight, owner.delayMillis);
    }

    @Override
    public final void onNothingSelected() {
    }
}
