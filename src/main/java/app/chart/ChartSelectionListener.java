/*
 * Forwards each chart entry the user selects to the host fragment's BmiResultModel through
 * launchChartLoad; clearing the selection does nothing.
 */
package app.chart;

import app.health.viewmodel.BmiResultModel;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.highlight.Highlight;

public final class ChartSelectionListener implements OnChartValueSelectedListener {
    public final ChartFragment4 host;

    @Override
    public final void onValueSelected(Entry chartHighlight, Highlight selectionEvent) {
        // The model is read at selection time, so a null model simply drops the selection.
        BmiResultModel bmiResultModel = this.host.viewModel;
        if (bmiResultModel != null) {
            BmiResultModel.launchChartLoad(bmiResultModel, chartHighlight, 0, 2);
        }
    }

    public ChartSelectionListener(ChartFragment4 chartFragment4) {
        this.host = chartFragment4;
    }

    @Override
    public final void onNothingSelected() {
    }
}
