/*
 * Coroutine body that builds a placeholder bar data set, stores it on the BMI chart manager and
 * returns the same list as its result.
 */
package charts;

import android.graphics.Color;
import com.health.app.obvalin.R;
import app.chartview.ChartDrawSettings;
import app.chartview.IndexedEntry;
import app.obvalin.chart.BMIChartManager;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import common.AppContext;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The BMI card chart without records: five clear bars that lay out the days of the axis (as the heart-rate card's). */
public final class BmiEmptyDataTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BMIChartManager manager;

    public BmiEmptyDataTask(BMIChartManager manager, Continuation<? super BmiEmptyDataTask> continuation) {
        super(2, (Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BmiEmptyDataTask(manager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BmiEmptyDataTask) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure.
        ResultKt.throwOnFailure(result);
        List entries = new ArrayList();
        // Five entries at x 0 to 4, each 100 high, so the axis spans five slots.
        for (int i = 0; i < 5; i++) {
            entries.add(new IndexedEntry(i, 100.0f));
        }
        // The empty label leaves the set without a name.
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        // Transparent value text, together with the clear colour below, keeps the bars invisible
        // while they still take up space.
        dataSet.setValueTextColor(Color.TRANSPARENT);
        dataSet.setValueFormatter(new ChartDrawSettings(false));
        dataSet.setColor(AppContext.getColor(R.color.clear_background));
        // Alpha 0 means a tap shows no highlight on the placeholder.
        dataSet.setHighLightAlpha(0);
        dataSet.setDrawIcons(false);
        // Wrapped in a list because the manager keeps a list of data sets.
        List<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        manager.chartDataSets = dataSets;
        return dataSets;
    }
}
