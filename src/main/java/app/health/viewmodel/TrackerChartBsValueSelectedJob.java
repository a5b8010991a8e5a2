package app.health.viewmodel;

import app.async.ConfigHolder;
import app.async.CoroutineLauncher;
import app.async.CoroutineScope;
import app.chart.BsRepository;
import app.obvalin.chart.SelectedDatasetBuilder;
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

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.TrackerModel$chartBsOnValueSelected$1", f = "TrackerModel.kt", l = 411, m = "invokeSuspend")
public final class TrackerChartBsValueSelectedJob extends SuspendLambda implements Function2 {
    public final ChartValueEntry entry;
    public final ChartViewModel trackerModel;
    public int label;

    public TrackerChartBsValueSelectedJob(ChartViewModel trackerModel, ChartValueEntry entry, Continuation2<? super TrackerChartBsValueSelectedJob> continuation) {
        super(2, (Continuation2) continuation);
        this.trackerModel = trackerModel;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((TrackerChartBsValueSelectedJob) (Object) create((CoroutineScope) coroutineScope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new TrackerChartBsValueSelectedJob(trackerModel, entry, (Continuation2) continuation);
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
            BsRepository valueAxisFormatter = trackerModel.valueAxisFormatter;
            ChartValueEntry selected = entry;
            label = 1;
            valueAxisFormatter.getClass();
            obj = CoroutineLauncher.withContext(ConfigHolder.dispatcher, new SelectedDatasetBuilder(selected, valueAxisFormatter, null), this);
            if (obj == suspended) {
                return suspended;
            }
        }
        list = (List) obj;
        if (list != null) {
            trackerModel.bsEntriesLiveData.Sa9dK(list);
        }
        return Unit.INSTANCE;
    }
}
