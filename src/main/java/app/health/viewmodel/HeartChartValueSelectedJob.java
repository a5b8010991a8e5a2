package app.health.viewmodel;

import app.async.ConfigHolder;
import app.async.CoroutineLauncher;
import app.async.CoroutineScope;
import app.chart.PulseChartFormatter;
import app.chart.PulseSelectionTask;
import app.chart.data.ChartValueEntry;
import app.coroutines.Continuation2;
import app.coroutines.jvm.DebugMetadata;
import app.coroutines.jvm.SuspendLambda;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.lang.Unit;
import strings.StringDecoder;
import app.util.AppUtilsKt;

import java.util.List;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.HeartTrackerModel$chartOnValueSelected$1", f = "HeartTrackerModel.kt", l = {191}, m = "invokeSuspend")
public final class HeartChartValueSelectedJob extends SuspendLambda implements Function2 {
    public final ChartValueEntry entry;
    public final int index;
    public final HeartTrackerModel heartTrackerModel;
    public int label;

    public HeartChartValueSelectedJob(HeartTrackerModel heartTrackerModel, ChartValueEntry entry, int index, Continuation2<? super HeartChartValueSelectedJob> continuation) {
        super(2, (Continuation2) continuation);
        this.heartTrackerModel = heartTrackerModel;
        this.entry = entry;
        this.index = index;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((HeartChartValueSelectedJob) (Object) create((CoroutineScope) coroutineScope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new HeartChartValueSelectedJob(heartTrackerModel, entry, index, (Continuation2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        List list;
        if (i != 0) {
            if (i == 1) {
                AppUtilsKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
        } else {
            AppUtilsKt.throwOnFailure(obj);
            PulseChartFormatter pulseChartFormatter = heartTrackerModel.chartFormatter;
            ChartValueEntry selected = entry;
            int selectedIndex = index;
            label = 1;
            pulseChartFormatter.getClass();
            obj = CoroutineLauncher.withContext(ConfigHolder.dispatcher, new PulseSelectionTask(selected, pulseChartFormatter, selectedIndex, null), this);
            if (obj == suspended) {
                return suspended;
            }
        }
        list = (List) obj;
        if (list != null) {
            heartTrackerModel.chartEntriesLiveData.Sa9dK(list);
        }
        return Unit.INSTANCE;
    }
}
