package app.obvalin.chart;

import android.graphics.Color;

import chart.ChartMath;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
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
public final class AlertChartData extends SuspendLambda implements Function2 {

      public final List<BsRecord> points;

      public final AlertChartHolder owner;


      @Override
      public final Object invokeSuspend(Object result) {

            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);

            if (!points.isEmpty()) {
                  ArrayList entries = new ArrayList();
                  int length = points.size();

                  for(int i = 0; i < length; ++i) {
                        BsRecord point = points.get(i);
                        float value = ChartUtils.scale(ChartMath.interpolate(ChartMath.LINEAR, point.firstValue,
                                        point.secondValue));
                        entries.add(new YL4.YwysQ_2(i, value));
                  }

                  YL4.eqbB_2 dataSet = new YL4.eqbB_2(entries, StringDecoder.decode(""));
                  dataSet.ssDeG1 = YL4.eqbB_2.H5KSG_2.zR;
                  dataSet.YZ3();
                  dataSet.ioa3C(2F);
                  dataSet.FHr3sS(4F);
                  dataSet.Intcu(RRg4Wy.H5KSG_2.q6MTj(AppContext.getContext(), 2131099811));
                  dataSet.rYEs = RRg4Wy.H5KSG_2.jr_2.q6MTj(AppContext.getContext(), 2131231149);
                  dataSet.W6Cg = Color.WHITE;
                  dataSet.AUsS(RRg4Wy.H5KSG_2.q6MTj(AppContext.getContext(), 2131099834));
                  dataSet.HieGI = false;
                  dataSet.Jc = false;
                  dataSet.ok2FsM = true;
                  dataSet.bmsKVE = true;
                  dataSet.Sa9dK = false;
                  this.owner.charts.add(dataSet);
                  return this.owner.charts;
            } else {
                  return new ArrayList();
            }
      }

      public AlertChartData(AlertChartHolder owner, List points, Continuation continuation) {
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
