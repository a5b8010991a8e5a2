package app.obvalin.chart;

import app.async.CoroutineScope;
import app.chartdata.ChartDataSet2;
import app.chartdata.ChartEntry;
import app.chartdata.ChartHighlight;
import app.chartview.IndexedEntry;
import app.coroutines.Continuation;
import app.functions.Function2;
import app.internal.DebugMetadata;
import app.internal.SuspendLambda;
import app.intrinsics.CoroutineSingletons;
import app.lang.Unit;
import app.util.ResultKt;

import java.util.List;

@DebugMetadata(
    c = "com.health.app.obvalin.viewmodel.manager.HeartCharManager$createChartSelectedDataset$2",
    f = "HeartCharManager.kt",
    l = {},
    m = "invokeSuspend")
public final class ChartSelectedDataset extends SuspendLambda implements Function2 {
    public Object scope;
    public final ChartHighlight selectedItem;
    public final int index2;
    public final HeartCharManager manager;

    public ChartSelectedDataset(ChartHighlight highlight, HeartCharManager heartChartManager, int i2, Continuation<? super ChartSelectedDataset> continuation) {
        super(2, continuation);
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
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        if (this.selectedItem != null) {
            HeartCharManager heartChartManager = this.manager;
            float x = this.selectedItem.getX();
            // mark the entries at the highlighted x position
            for (ChartDataSet2 chartDataSet : heartChartManager.chartDatasets) {
                for (ChartEntry entry : chartDataSet.entries) {
                    if (entry instanceof IndexedEntry) {
                        IndexedEntry indexedEntry = (IndexedEntry) entry;
                        indexedEntry.highlighted = indexedEntry.x == x;
                    }
                }
            }
            List<ChartDataSet2> list = heartChartManager.chartDatasets;
            if (list != null) {
                return list;
            }
        }
        int i = this.index2;
        if (i != 0) {
            HeartCharManager heartChartManager2 = this.manager;
            // index2 is one-based
            float f = i - 1;
            for (ChartDataSet2 chartDataSet2 : heartChartManager2.chartDatasets) {
                for (ChartEntry entry2 : chartDataSet2.entries) {
                    if (entry2 instanceof IndexedEntry) {
                        IndexedEntry indexedEntry = (IndexedEntry) entry2;
                        indexedEntry.highlighted = indexedEntry.x == f;
                    }
                }
            }
            List<ChartDataSet2> list2 = heartChartManager2.chartDatasets;
            return list2;
        }
        return null;
    }
}
