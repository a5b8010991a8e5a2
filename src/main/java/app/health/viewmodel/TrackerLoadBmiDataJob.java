package app.health.viewmodel;

import app.async.CoroutineScope;
import app.chart.BpRepository;
import app.coroutines.Continuation2;
import app.coroutines.jvm.DebugMetadata;
import app.coroutines.jvm.SuspendLambda;
import app.entity.BPRecord;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.lang.Unit;
import strings.StringDecoder;
import app.util.AppUtilsKt;

import java.util.List;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.TrackerModel$loadBmiTrackerData$1", f = "TrackerModel.kt", l = 295, m = "invokeSuspend")
public final class TrackerLoadBmiDataJob extends SuspendLambda implements Function2 {
    public final ChartViewModel trackerModel;
    public final List<BPRecord> records;
    public BpRepository repository;
    public int label;

    public TrackerLoadBmiDataJob(ChartViewModel trackerModel, List<BPRecord> records, Continuation2<? super TrackerLoadBmiDataJob> continuation) {
        super(2, (Continuation2) continuation);
        this.trackerModel = trackerModel;
        this.records = records;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((TrackerLoadBmiDataJob) (Object) create((CoroutineScope) coroutineScope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new TrackerLoadBmiDataJob(trackerModel, records, (Continuation2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        BpRepository dataSource;
        if (i != 0) {
            if (i == 1) {
                dataSource = repository;
                AppUtilsKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
        } else {
            AppUtilsKt.throwOnFailure(obj);
            ChartViewModel model = trackerModel;
            model.isLoading = true;
            dataSource = model.pulseAxisFormatter;
            List<BPRecord> list = records;
            repository = dataSource;
            label = 1;
            obj = dataSource.createChartData(list, this);
            if (obj == suspended) {
                return suspended;
            }
        }
        dataSource.chartDataSets = (List) obj;
        ChartViewModel model2 = trackerModel;
        model2.scatterEntriesLiveData.FuIu(model2.pulseAxisFormatter.chartDataSets);
        return Unit.INSTANCE;
    }
}
