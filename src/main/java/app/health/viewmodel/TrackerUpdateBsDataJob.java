package app.health.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.async.ConfigHolder;
import app.async.CoroutineLauncher;
import app.async.CoroutineScope;
import app.chart.BsFormatTask;
import app.chart.BsRepository;
import app.coroutines.Continuation2;
import app.coroutines.jvm.DebugMetadata;
import app.coroutines.jvm.SuspendLambda;
import app.dao.BpDao;
import app.dao.BpQuery;
import app.data.AppContainer;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.lang.Unit;
import app.lifecycle.Logger;
import app.reflect.PropertyRef;
import strings.StringDecoder;
import app.time.TimeRange;
import app.util.AppUtilsKt;

import java.util.List;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.TrackerModel$updateBsData$1", f = "TrackerModel.kt", l = {344, 353, 352, 356}, m = "invokeSuspend")
public final class TrackerUpdateBsDataJob extends SuspendLambda implements Function2 {
    public ChartViewModel pendingModel;
    public MutableLiveData pendingLiveData;
    public Object savedValue;
    public int label;
    public BsRepository pendingRepository;
    public final long since;
    public final ChartViewModel trackerModel;

    public TrackerUpdateBsDataJob(long since, ChartViewModel trackerModel, Continuation2<? super TrackerUpdateBsDataJob> continuation) {
        super(2, (Continuation2) continuation);
        this.since = since;
        this.trackerModel = trackerModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((TrackerUpdateBsDataJob) (Object) create((CoroutineScope) coroutineScope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        TrackerUpdateBsDataJob job = new TrackerUpdateBsDataJob(since, trackerModel, (Continuation2) continuation);
        job.savedValue = obj;
        return (Continuation2<Unit>) (Continuation2) job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        ChartViewModel model;
        fallback: {
            MutableLiveData liveData;
            BsRepository repository;
            CoroutineScope scope;
            loaded: {
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                if (i != 4) {
                                    throw new IllegalStateException(StringDecoder.decode(""));
                                }
                                model = (ChartViewModel) savedValue;
                                AppUtilsKt.throwOnFailure(obj);
                                break fallback;
                            }
                            liveData = pendingLiveData;
                            AppUtilsKt.throwOnFailure(obj);
                            liveData.Sa9dK(obj);
                            return Unit.INSTANCE;
                        }
                        repository = pendingRepository;
                        liveData = pendingLiveData;
                        model = pendingModel;
                        scope = (CoroutineScope) savedValue;
                        AppUtilsKt.throwOnFailure(obj);
                        break loaded;
                    }
                    scope = (CoroutineScope) savedValue;
                    AppUtilsKt.throwOnFailure(obj);
                } else {
                    AppUtilsKt.throwOnFailure(obj);
                    scope = (CoroutineScope) savedValue;
                    AppContainer.Companion.getClass();
                    BpDao bpDao = AppContainer.Provider.get().bpDao;
                    long start = since;
                    savedValue = scope;
                    label = 1;
                    Object count = bpDao.countFrom(start, this);
                    if (count == suspended) {
                        return suspended;
                    }
                    obj = count;
                }
                model = trackerModel;
                long start = since;
                int intValue = ((Number) obj).intValue();
                model.minLiveData.Sa9dK(Integer.valueOf(intValue));
                Number number = Integer.valueOf(intValue);
                if (number.intValue() <= 0) {
                    number = null;
                }
                if (number == null) {
                    // Nothing since the start: count again from the fallback range
                    AppContainer.Companion.getClass();
                    BpDao bpDao2 = AppContainer.Provider.get().bpDao;
                    long fallbackStart = TimeRange.FALLBACK.since;
                    savedValue = model;
                    pendingModel = null;
                    pendingLiveData = null;
                    label = 4;
                    obj = bpDao2.countFrom(fallbackStart, this);
                    if (obj == suspended) {
                        return suspended;
                    }
                    break fallback;
                }
                number.intValue();
                model.isSynced = true;
                liveData = model.bsEntriesLiveData;
                repository = model.valueAxisFormatter;
                AppContainer.Companion.getClass();
                BpDao bpDao3 = AppContainer.Provider.get().bpDao;
                savedValue = scope;
                pendingModel = model;
                pendingLiveData = liveData;
                pendingRepository = repository;
                label = 2;
                bpDao3.getClass();
                Object records = CoroutineLauncher.withContext(ConfigHolder.dispatcher, new BpQuery(start, bpDao3, null), this);
                if (records == suspended) {
                    return suspended;
                }
                obj = records;
            }
            List list = (List) obj;
            savedValue = scope;
            pendingModel = model;
            pendingLiveData = liveData;
            pendingRepository = null;
            label = 3;
            repository.getClass();
            obj = CoroutineLauncher.withContext(ConfigHolder.dispatcher, new BsFormatTask(repository, list, null), this);
            if (obj == suspended) {
                return suspended;
            }
            liveData.Sa9dK(obj);
            return Unit.INSTANCE;
        }
        Number number = ((Number) obj).intValue() > 0 ? (Integer) obj : null;
        if (number != null) {
            number.intValue();
            long fallbackStart = TimeRange.FALLBACK.since;
            PropertyRef<Object>[] delegates = ChartViewModel.propertyDelegates2;
            model.getClass();
            CoroutineLauncher.launch(Logger.scope(model), null, null, new TrackerUpdateBsDataJob(fallbackStart, model, null), 3);
        }
        return Unit.INSTANCE;
    }
}
