/*
 * Sets the highlighted flag on the bar entries in the manager's current datasets and returns that
 * list. A selected chart entry takes priority, and its x value is matched. Without one, a non-zero
 * one-based index picks x equal to the index minus one. With neither, nothing is changed and the
 * result is null. create also keeps the coroutine's receiver in scope before invokeSuspend runs.
 */
package app.obvalin.chart;

import kotlinx.coroutines.CoroutineScope;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import app.chartview.IndexedEntry;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

import java.util.List;

@DebugMetadata(
    c = "com.health.app.obvalin.viewmodel.manager.HeartCharManager$createChartSelectedDataset$2",
    f = "HeartCharManager.kt",
    l = {},
    m = "invokeSuspend")
public final class ChartSelectedDataset extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create from the receiver passed to the coroutine.
    public Object scope;
    public final Entry selectedItem;
    // Zero means no index was given.
    public final int index2;
    public final HeartCharManager manager;

    public ChartSelectedDataset(Entry highlight, HeartCharManager heartChartManager, int i2, Continuation<? super ChartSelectedDataset> continuation) {
        super(2, (Continuation) continuation);
        this.selectedItem = highlight;
        this.manager = heartChartManager;
        index2 = i2;
    }


    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ChartSelectedDataset selectedDataset = new ChartSelectedDataset(selectedItem, manager, index2, (Continuation) continuation);
        selectedDataset.scope = obj;
        return (Continuation<Unit>) (Continuation) selectedDataset;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ChartSelectedDataset) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // A selected entry wins, and index2 is only used when there is no selection.
        if (this.selectedItem != null) {
            HeartCharManager heartChartManager = this.manager;
            float x = this.selectedItem.getX();
            // mark the entries at the highlighted x position
            for (BarDataSet chartDataSet : heartChartManager.chartDatasets) {
                for (BarEntry entry : chartDataSet.getEntries()) {
                    if (entry instanceof IndexedEntry) {
                        IndexedEntry indexedEntry = (IndexedEntry) entry;
                        // Every indexed entry is reassigned, so entries highlighted earlier are
                        // cleared, and only entries at exactly this x value end up marked. The
                        // exact float comparison matches because x values are whole-number
                        // indices. Entries that are not IndexedEntry are left alone.
                        indexedEntry.highlighted = indexedEntry.getX() == x;
                    }
                }
            }
            List<BarDataSet> list = heartChartManager.chartDatasets;
            if (list != null) {
                return list;
            }
        }
        int i = this.index2;
        if (i != 0) {
            HeartCharManager heartChartManager2 = this.manager;
            // index2 is one-based
            float f = i - 1;
            for (BarDataSet chartDataSet2 : heartChartManager2.chartDatasets) {
                for (BarEntry entry2 : chartDataSet2.getEntries()) {
                    if (entry2 instanceof IndexedEntry) {
                        IndexedEntry indexedEntry = (IndexedEntry) entry2;
                        indexedEntry.highlighted = indexedEntry.getX() == f;
                    }
                }
            }
            List<BarDataSet> list2 = heartChartManager2.chartDatasets;
            return list2;
        }
        // Reached when there is no selection and index2 is zero, and the datasets are left
        // untouched.
        return null;
    }
}
