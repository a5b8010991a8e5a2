/*
 * Builds a placeholder chart data set as a coroutine body over the shared BSCharManager.
 * invokeSuspend makes five entries at x 0 to 4, the first at y 20 and the rest at y 90. It styles
 * them as a smooth line with a transparent stroke, so only the circles and fill show. It then
 * appends the set to the manager's dataSets and returns that list. create and invoke start each
 * run on a fresh instance that holds the same manager.
 */
package app.obvalin.chart;

import android.graphics.Color;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.health.app.obvalin.R;
import strings.StringDecoder;
import common.AppContext;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.manager.BSCharManager$createAlertEmptyChartData$2", f = "BSCharManager.kt", l = {}, m = "invokeSuspend")
public final class CleanBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BSCharManager manager;

    public CleanBinder(BSCharManager manager, Continuation<? super CleanBinder> continuation) {
        super(2, (Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CleanBinder(this.manager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CleanBinder) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ArrayList entries = new ArrayList();

        // Index 0 gets y 20 and indices 1 to 4 get y 90, giving the points (0,20), (1,90), (2,90),
        // (3,90) and (4,90).
        for (int index = 0; index < 5; index++) {
            if (index == 0) {
                entries.add(new Entry(0.0f, 20.0f));
            } else {
                entries.add(new Entry(((float) index) * 1.0f, 90.0f));
            }
        }

        LineDataSet chartDataSet = new LineDataSet(entries, StringDecoder.decode(""));
        chartDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        chartDataSet.setCubicIntensity(0.2f);
        chartDataSet.setLineWidth(2.0f);
        chartDataSet.setCircleRadius(4.0f);
        // A transparent line and circle hole leave only the outer circles, in the label colour,
        // and the fill visible.
        chartDataSet.setColor(Color.TRANSPARENT);
        chartDataSet.setCircleHoleColor(Color.TRANSPARENT);
        chartDataSet.setCircleColor(ContextCompat.getColor(AppContext.getContext(), R.color.color_statistics_label_clickable));
        chartDataSet.setDrawHorizontalHighlightIndicator(false);
        chartDataSet.setDrawVerticalHighlightIndicator(false);
        chartDataSet.setDrawCircles(true);
        chartDataSet.setDrawFilled(true);
        chartDataSet.setDrawValues(false);

        // dataSets is not cleared here, so the returned list also holds any sets already in it.
        this.manager.dataSets.add(chartDataSet);
        return this.manager.dataSets;
    }
}
