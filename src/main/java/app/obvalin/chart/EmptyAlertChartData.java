package app.obvalin.chart;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.manager.BPChartManager$createAlertEmptyChartData$2", f = "BPChartManager.kt",
        l = {}, m = "invokeSuspend")
public final class EmptyAlertChartData extends SuspendLambda implements Function2 {


    @Override
    public final Object invoke(Object o, Object o1) {
        Continuation continuation = (Continuation) o1;
        return new EmptyAlertChartData(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        List entries = new ArrayList();

        for(int i = 0; i < 5; ++i) {
            float stubDay = 100F;
            float stubHour = 50F;

            entries.add(new Emai.pm6_2(i, stubDay, stubHour, stubDay, stubHour));
        }

        YL4.FuIu_2 dataSet = new YL4.FuIu_2(entries, StringDecoder.decode(""));
        dataSet.s5Ck = S2Ip.bO.H5KSG_2.s5Ck;
        dataSet.W6Cg = Color.TRANSPARENT;
        dataSet.bmsKVE = Paint.Style.FILL;
        dataSet.Lvqc3 = Color.TRANSPARENT;
        dataSet.MMO5 = Paint.Style.FILL;
        dataSet.ssDeG1 = Color.TRANSPARENT;
        dataSet.zp(Color.TRANSPARENT);
        dataSet.l6p(16F);
        dataSet.pm6 = Typeface.DEFAULT_BOLD;
        dataSet.HRsO8(new Emai.s5Ck_2(true));
        dataSet.HieGI = false;
        dataSet.Jc = false;
        dataSet.Sa9dK = true;
        dataSet.JUBz = false;

        List chartDataSets = new ArrayList();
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
