/*
 * Builds the chart data for a selected point as a coroutine body. It copies the current data sets
 * from BSCharManager and adds one extra set that draws the point as a large marker with its value.
 * The point is accepted only when its y is above zero and at most the manager's maxValue, so that
 * state must already be filled by the chart builder. Otherwise the method returns null. create and
 * invoke start each run on a fresh instance with the same point and manager.
 */
package app.obvalin.chart;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import chart.MarkerEntry;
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

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.manager.BSCharManager$createSelectedDataset$2", f = "BSCharManager.kt", l = {}, m = "invokeSuspend")
public final class SampleDataEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Entry point;
    public final BSCharManager manager;

    public SampleDataEmitter(Entry point, BSCharManager manager, Continuation<? super SampleDataEmitter> continuation) {
        super(2, (Continuation) continuation);
        this.point = point;
        this.manager = manager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SampleDataEmitter(this.point, this.manager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SampleDataEmitter) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ArrayList arrayList = null;
        ResultKt.throwOnFailure(obj);
        // A null point, or a y outside (0, maxValue], returns null. With maxValue 150, a y of 0 or
        // 160 is rejected and 120 is accepted, so a year-label entry at maxValue + 20 is never
        // taken as a selection.
        if (this.point != null) {
            boolean inRange = this.point.getY() > 0.0f && this.point.getY() <= this.manager.maxValue;
            if (inRange) {
                ArrayList arrayList2 = new ArrayList<>();
                // The manager's sets are copied into a new list, so the shared dataSets is left
                // unchanged and the existing sets are drawn under the added one.
                arrayList2.addAll(this.manager.dataSets);
                ArrayList entries = new ArrayList<>();
                entries.add(new MarkerEntry(this.point.getX(), this.point.getY(), 0));
                LineDataSet selectedSet = new LineDataSet(entries, StringDecoder.decode(""));
                selectedSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                selectedSet.setCubicIntensity(0.2f);
                selectedSet.setLineWidth(2.0f);
                // A circle radius of 9 with a hole radius of 4 draws a white ring around a
                // coloured centre, with the value shown in white bold text.
                selectedSet.setCircleRadius(9.0f);
                selectedSet.setCircleHoleRadius(4.0f);
                selectedSet.setValueTextColor(Color.WHITE);
                selectedSet.setValueTextSize(12.5f);
                selectedSet.setValueTypeface(Typeface.DEFAULT_BOLD);
                selectedSet.setColor(ContextCompat.getColor(AppContext.getContext(), R.color.statistics_selected_point_stroke));
                selectedSet.setCircleHoleColor(ContextCompat.getColor(AppContext.getContext(), R.color.statistics_selected_point_blur));
                selectedSet.setCircleColor(Color.WHITE);
                selectedSet.setDrawHorizontalHighlightIndicator(false);
                selectedSet.setDrawVerticalHighlightIndicator(false);
                selectedSet.setDrawCircles(true);
                selectedSet.setDrawFilled(false);
                selectedSet.setDrawValues(true);
                arrayList2.add(selectedSet);

                arrayList = arrayList2;
            }
        }
        return arrayList;
    }
}
