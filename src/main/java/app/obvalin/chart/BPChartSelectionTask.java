/*
 * Coroutine body that flags the candle entry whose x equals the highlight's x. It sets highlighted
 * on each IndexedBpEntry in the manager's dataSets and returns that list. With a null highlight no
 * entry is changed and null is returned, so callers must read null as no selection. As in the BMI
 * task, invoke builds a fresh instance through create and then runs invokeSuspend directly.
 */
package app.obvalin.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import chartentry.IndexedBpEntry;

import java.util.List;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.manager.BPChartManager$createChartSelectedDataset$2", f = "BPChartManager.kt", l = {}, m = "invokeSuspend")
public final class BPChartSelectionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Entry highlight;
    public Object scope;
    public final ChartManager manager;

    public BPChartSelectionTask(Entry highlight, ChartManager manager, Continuation<? super BPChartSelectionTask> continuation) {
        super(2, (Continuation) continuation);
        this.highlight = highlight;
        this.manager = manager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        BPChartSelectionTask bPChartSelectionTask = new BPChartSelectionTask(this.highlight, this.manager, (Continuation) continuation);
        bPChartSelectionTask.scope = obj;
        return (Continuation<Unit>) (Continuation) bPChartSelectionTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BPChartSelectionTask) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure the coroutine was resumed with, before any entry is changed.
        ResultKt.throwOnFailure(obj);
        Entry chartHighlight = this.highlight;
        if (chartHighlight != null) {
            float x = chartHighlight.getX();
            for (CandleDataSet bpChartDataSet : this.manager.dataSets) {
                for (CandleEntry bpChartEntry : bpChartDataSet.getEntries()) {
                    // Entries that are not IndexedBpEntry keep their state. Every IndexedBpEntry
                    // is set true only on an exact float match with x, which also clears any
                    // earlier selection.
                    if (bpChartEntry instanceof IndexedBpEntry) {
                        ((IndexedBpEntry) bpChartEntry).highlighted = ((IndexedBpEntry) bpChartEntry).getX() == x;
                    }
                }
            }
            List<CandleDataSet> list = this.manager.dataSets;
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}
