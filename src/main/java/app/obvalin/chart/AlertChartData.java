/*
 * Coroutine body that turns a list of BsRecord readings into one smoothed line data set for an
 * MPAndroidChart line chart and appends it to the owning BSCharManager's dataSets list. invoke
 * builds a fresh copy through create, which carries the same owner and points, and then runs
 * invokeSuspend with Unit. The owner's list is shared state: each run with non-empty points adds
 * one more data set to it and returns that same list, while an empty input returns a new empty
 * list and leaves the owner's list as it was.
 */
package app.obvalin.chart;

import com.health.app.obvalin.R;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import chart.ChartMath;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.model.BsRecord;
import strings.StringDecoder;
import common.AppContext;
import util.ChartUtils;

import java.util.ArrayList;
import java.util.List;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.manager.BSCharManager$createAlertChartData$2", f = "BSCharManager.kt",
        l = {}, m = "invokeSuspend")
public final class AlertChartData extends SuspendLambda implements Function2<Object, Object, Object> {

      public final List<BsRecord> points;

      public final BSCharManager owner;


      @Override
      public final Object invokeSuspend(Object result) {

            ResultKt.throwOnFailure(result);

            if (!points.isEmpty()) {
                  ArrayList entries = new ArrayList();
                  int length = points.size();

                  // The x value is the list index, not a time, so point 0 sits at x 0 and points
                  // are evenly spaced whatever the gaps between readings. Each value goes through
                  // ChartMath.convert with the record's own unit before ChartUtils.round.
                  for(int i = 0; i < length; ++i) {
                        BsRecord point = points.get(i);
                        float value = ChartUtils.round(ChartMath.convert(point.unit, point.value, null));
                        entries.add(new Entry(i, value));
                  }

                  LineDataSet dataSet = new LineDataSet(entries, StringDecoder.decode(""));
                  dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                  // An intensity of 0.2 sets how far the curve bends between points; the fill
                  // drawable set below is only painted because setDrawFilled is turned on.
                  dataSet.setCubicIntensity(0.2f);
                  dataSet.setLineWidth(2F);
                  dataSet.setCircleRadius(4F);
                  dataSet.setColor(ContextCompat.getColor(AppContext.getContext(), R.color.chart_bs_line));
                  dataSet.setFillDrawable(ContextCompat.getDrawable(AppContext.getContext(), R.drawable.bp_chart_point_icon_logo));
                  dataSet.setCircleHoleColor(Color.WHITE);
                  dataSet.setCircleColor(ContextCompat.getColor(AppContext.getContext(), R.color.chart_bs_point));
                  dataSet.setDrawHorizontalHighlightIndicator(false);
                  dataSet.setDrawVerticalHighlightIndicator(false);
                  dataSet.setDrawCircles(true);
                  dataSet.setDrawFilled(true);
                  dataSet.setDrawValues(false);
                  // The set goes into the owner's shared list rather than a local one, so sets
                  // added by earlier runs stay in it and the caller receives all of them.
                  this.owner.dataSets.add(dataSet);
                  return this.owner.dataSets;
            } else {
                  return new ArrayList();
            }
      }

      public AlertChartData(BSCharManager owner, List points, Continuation continuation) {
                  super(2, continuation);
                  this.points = points;
                  this.owner = owner;
            }

      @Override
      public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) (new AlertChartData(this.owner, this.points, continuation));
      }

      @Override
      public final Object invoke(Object o, Object o1) {
            return ((AlertChartData) (Object) this.create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
      }
}
