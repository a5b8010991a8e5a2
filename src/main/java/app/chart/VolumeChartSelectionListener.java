/*
 * Passes bar taps on the chart to the owning fragment's view model. Each tapped entry goes to
 * ChartViewModel.loadChart with the fixed arguments 0 and 2.
 */
package app.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.health.viewmodel.ChartViewModel;

/** The overview's heart-rate bars: a selected bar loads that measurement's details. */
public final class VolumeChartSelectionListener implements OnChartValueSelectedListener {
    public final ChartFragment owner;

    public VolumeChartSelectionListener(ChartFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueSelected(Entry entry, Highlight highlight) {
        // The view model is read from the owner on each tap, not at construction, so a tap while
        // the fragment has none is ignored.
        ChartViewModel model = owner.viewModel;
        if (model != null) {
            ChartViewModel.loadChart(model, entry, 0, 2);
        }
    }

    /**
     * Clearing the selection leaves the loaded details as they are.
     */
    @Override
    public final void onNothingSelected() {
    }
}
