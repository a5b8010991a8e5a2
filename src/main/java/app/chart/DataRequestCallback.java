/*
 * Forwards a chart value selection on ChartFragment3 to its view model by launching a
 * ChartSelectionCoroutine with the selected entry and highlight. Clearing the selection does
 * nothing.
 */
package app.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.health.viewmodel.ChartSelectionCoroutine;
import app.health.viewmodel.HeartNoteModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

public final class DataRequestCallback implements OnChartValueSelectedListener {
    public final ChartFragment3 host;

    public DataRequestCallback(ChartFragment3 host) {
        this.host = host;
    }

    @Override
    public final void onNothingSelected() {
    }

    @Override
    public final void onValueSelected(Entry highlight, Highlight event) {
        final HeartNoteModel model = this.host.viewModel;
        if (model != null) {
            // Runs in the view model's scope, so the work is cancelled when the view model is
            // cleared. Nothing is launched before the fragment has a view model.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChartSelectionCoroutine(model, highlight, event, null));
        }
    }

}
