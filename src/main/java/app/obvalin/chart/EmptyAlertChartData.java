/*
 * Coroutine body that builds a placeholder candle data set of five entries at x 0 to 4, each with
 * the values 100 and 50. Every colour, including the value text, is transparent, so the chart gets
 * five slots of data between 50 and 100 without any visible candle or label. The result is a list
 * holding that one set.
 */
package app.obvalin.chart;

import app.chartview.ChartDrawSettings;
import chartentry.IndexedBpEntry;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleDataSet;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.manager.BPChartManager$createAlertEmptyChartData$2", f = "BPChartManager.kt",
        l = {}, m = "invokeSuspend")
public final class EmptyAlertChartData extends SuspendLambda implements Function2<Object, Object, Object> {


    @Override
    public final Object invoke(Object o, Object o1) {
        // invoke ignores the scope argument and builds a new instance straight from the
        // continuation instead of going through create; both paths give the same result because
        // the class holds no state.
        Continuation continuation = (Continuation) o1;
        return new EmptyAlertChartData(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        ResultKt.throwOnFailure(result);

        List entries = new ArrayList();

        // Each placeholder puts 100 in the first and third values and 50 in the second and fourth,
        // the same layout the category sets use for systolic and diastolic.
        for(int i = 0; i < 5; ++i) {
            float stubDay = 100F;
            float stubHour = 50F;

            entries.add(new IndexedBpEntry(i, stubDay, stubHour, stubDay, stubHour));
        }

        CandleDataSet dataSet = new CandleDataSet(entries, StringDecoder.decode(""));
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setDecreasingColor(Color.TRANSPARENT);
        dataSet.setDecreasingPaintStyle(Paint.Style.FILL);
        dataSet.setIncreasingColor(Color.TRANSPARENT);
        dataSet.setIncreasingPaintStyle(Paint.Style.FILL);
        dataSet.setNeutralColor(Color.TRANSPARENT);
        dataSet.setValueTextColor(Color.TRANSPARENT);
        dataSet.setValueTextSize(16F);
        dataSet.setValueTypeface(Typeface.DEFAULT_BOLD);
        dataSet.setValueFormatter(new ChartDrawSettings(true));
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setDrawVerticalHighlightIndicator(false);
        dataSet.setDrawValues(true);
        dataSet.setDrawIcons(false);

        List chartDataSets = new ArrayList();
        // The loop always adds five entries, so this check passes and the returned list always
        // holds exactly one set.
        if (!entries.isEmpty()) {
            chartDataSets.add(dataSet);
        }

        return chartDataSets;
    }

    public EmptyAlertChartData(Continuation<? super EmptyAlertChartData> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) (new EmptyAlertChartData((Continuation) continuation));
    }
}
