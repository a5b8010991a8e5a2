/*
 * Builds a placeholder bar chart of five bars at x 0 to 4, each 100 high, drawn in the clear
 * background color with transparent value text, and stores it as the manager's current datasets.
 * It runs as a coroutine lambda: create binds the manager to a fresh instance for the given
 * continuation, invoke calls create and then invokeSuspend, and invokeSuspend does all the work in
 * one step without suspending.
 */
package app.obvalin.chart;

import android.graphics.Color;
import com.health.app.obvalin.R;
import android.graphics.Typeface;

import kotlinx.coroutines.CoroutineScope;
import com.github.mikephil.charting.data.BarDataSet;
import app.chartview.ChartDrawSettings;
import app.chartview.IndexedEntry;
import com.github.mikephil.charting.components.YAxis;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import common.AppContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

import java.util.ArrayList;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.manager.HeartCharManager$createAlertEmptyChartData$2",
        f = "HeartCharManager.kt", l = {}, m = "invokeSuspend")
public final class AlertEmptyChartData extends SuspendLambda implements Function2<Object, Object, Object> {
    // Receives the built list, replacing whatever datasets it held before.
    public final HeartCharManager manager;
    
    public AlertEmptyChartData(HeartCharManager mgr, Continuation<? super AlertEmptyChartData> continuation) {
        super(2, (Continuation) continuation);
        this.manager = mgr;
    }

    @Override 
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AlertEmptyChartData(manager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AlertEmptyChartData) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so no chart is built from a failed
        // state.
        ResultKt.throwOnFailure(result);
        ArrayList arrayList = new ArrayList();
        // Fixed entries at x 0 to 4, all at height 100, so the placeholder fills the same height
        // whatever real data looked like.
        for (int i = 0; i < 5; i++) {
            arrayList.add(new IndexedEntry(i, 100.0f));
        }
        BarDataSet chartDataSet2 = new BarDataSet(arrayList, "");
        chartDataSet2.setAxisDependency(YAxis.AxisDependency.LEFT);
        // Values are still drawn, but in a transparent color, so nothing shows above the bars.
        chartDataSet2.setValueTextColor(Color.TRANSPARENT);
        chartDataSet2.setValueTextSize(16.0f);
        chartDataSet2.setValueTypeface(Typeface.DEFAULT_BOLD);
        chartDataSet2.setValueFormatter(new ChartDrawSettings(true));
        // color resource id
        chartDataSet2.setColor(AppContext.getColor(R.color.clear_background));
        chartDataSet2.setHighLightAlpha(0);
        chartDataSet2.setDrawValues(true);
        chartDataSet2.setDrawIcons(false);
        ArrayList<BarDataSet> arrayList2 = new ArrayList<>();
        if (!arrayList.isEmpty()) {
            arrayList2.add(chartDataSet2);
        }
        // Overwrites the manager's shared list, so a later highlight pass marks these placeholder
        // entries.
        this.manager.chartDatasets = arrayList2;
        return arrayList2;
    }
}
