/*
 * Coroutine body that marks the selected BMI bar by setting the highlighted flag on each
 * IndexedEntry in the manager's chartDataSets, then returns that same list. A non-null highlight
 * selects by its x value. Otherwise a non-zero selectedIndex selects x equal to selectedIndex
 * minus 1, and with neither the result is null. invoke follows the SuspendLambda pattern: create
 * builds a fresh instance with the same captured values, and invokeSuspend then does the work once
 * without suspending.
 */
package app.obvalin.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.chartview.IndexedEntry;

import java.util.List;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.manager.BMICharManager$createChartSelectedDataset$2", f = "BMICharManager.kt", l = {}, m = "invokeSuspend")
public final class BMIChartSelectionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Entry highlight;
    public final int selectedIndex;
    public Object scope;

    public final BMIChartManager manager;

    public BMIChartSelectionTask(Entry highlight, BMIChartManager manager, int selectedIndex, Continuation<? super BMIChartSelectionTask> continuation) {
        // The arity of 2 matches the two invoke arguments, the scope and the continuation.
        super(2, (Continuation) continuation);
        this.highlight = highlight;
        this.manager = manager;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        BMIChartSelectionTask bMIChartSelectionTask = new BMIChartSelectionTask(this.highlight, this.manager, this.selectedIndex, (Continuation) continuation);
        bMIChartSelectionTask.scope = obj;
        return (Continuation<Unit>) (Continuation) bMIChartSelectionTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BMIChartSelectionTask) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any entry is touched.
        ResultKt.throwOnFailure(obj);
        Entry chartHighlight = this.highlight;
        List<BarDataSet> list;
        if (chartHighlight != null) {
            float x = chartHighlight.getX();
            for (BarDataSet chartDataSet : this.manager.chartDataSets) {
                for (BarEntry chartEntry : chartDataSet.getEntries()) {
                    // Each IndexedEntry is set to true or false, so any earlier selection is
                    // cleared in the same pass. BarEntry objects of other types are left as they
                    // are.
                    if (chartEntry instanceof IndexedEntry) {
                        ((IndexedEntry) chartEntry).highlighted = ((IndexedEntry) chartEntry).getX() == x;
                    }
                }
            }
            list = this.manager.chartDataSets;
            if (list != null) {
                return list;
            }
        }
        // without a highlight, the 1-based selected index picks the point
        int i = this.selectedIndex;
        // Zero means nothing is selected. For example, selectedIndex 3 flags the entry at x 2.0,
        // because the int is widened to float for the comparison.
        if (i != 0) {
            for (BarDataSet chartDataSet2 : this.manager.chartDataSets) {
                for (BarEntry chartEntry2 : chartDataSet2.getEntries()) {
                    if (chartEntry2 instanceof IndexedEntry) {
                        ((IndexedEntry) chartEntry2).highlighted = ((IndexedEntry) chartEntry2).getX() == i - 1;
                    }
                }
            }
            list = this.manager.chartDataSets;
        } else {
            list = null;
        }
        return list;
    }
}
