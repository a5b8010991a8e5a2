/*
 * Refreshes the blood-sugar pie chart for records from a start value. It counts records from since
 * and writes that count to minLiveData. When the count is positive, it marks the model synced,
 * loads the records and converts them with the model's BSCharManager, both on the IO dispatcher,
 * and sets the result on pieEntriesLiveData. When the count is zero or less, it counts again from
 * RecordIds.ALL.id and, if that finds records, launches a new copy of this job with that start
 * instead of loading here. label picks one of four resume points, and savedValue and the pending
 * fields carry locals across them.
 */
package app.health.viewmodel;
import app.obvalin.chart.BSCharManager;
import sync.UserDataSyncManager;
import app.health.member.BloodSugarDataMember;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.MutableLiveData;
import app.obvalin.chart.BpmAppConfig;
import app.health.member.BsRecordsTask;
import strings.StringDecoder;
import types.RecordIds;

import java.util.List;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.TrackerModel$updateBsData$1", f = "TrackerModel.kt", l = {344, 353, 352, 356}, m = "invokeSuspend")
public final class TrackerUpdateBsDataJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // pendingModel, pendingLiveData and pendingRepository hold the loading path's locals while the
    // step is suspended at label 2 or 3.
    public ChartViewModel pendingModel;
    public MutableLiveData pendingLiveData;
    // Holds the coroutine scope, set by create, on the loading path, and holds the model while
    // suspended at label 4.
    public Object savedValue;
    public int label;
    public BSCharManager pendingRepository;
    public final long since;
    public final ChartViewModel trackerModel;

    public TrackerUpdateBsDataJob(long since, ChartViewModel trackerModel, Continuation<? super TrackerUpdateBsDataJob> continuation) {
        super(2, (Continuation) continuation);
        this.since = since;
        this.trackerModel = trackerModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((TrackerUpdateBsDataJob) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        TrackerUpdateBsDataJob job = new TrackerUpdateBsDataJob(since, trackerModel, (Continuation) continuation);
        job.savedValue = obj;
        return (Continuation<Unit>) (Continuation) job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        ChartViewModel model;
        fallback: {
            MutableLiveData liveData;
            BSCharManager repository;
            CoroutineScope scope;
            loaded: {
                // Resume points: 1 after the first count, 2 after the record load, 3 after the
                // conversion, 4 after the fallback count.
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                if (i != 4) {
                                    throw new IllegalStateException(StringDecoder.decode(""));
                                }
                                model = (ChartViewModel) savedValue;
                                ResultKt.throwOnFailure(obj);
                                break fallback;
                            }
                            liveData = pendingLiveData;
                            ResultKt.throwOnFailure(obj);
                            // Label 3 resumes with the converted chart data and only has to
                            // publish it.
                            liveData.setValue(obj);
                            return Unit.INSTANCE;
                        }
                        repository = pendingRepository;
                        liveData = pendingLiveData;
                        model = pendingModel;
                        scope = (CoroutineScope) savedValue;
                        ResultKt.throwOnFailure(obj);
                        break loaded;
                    }
                    scope = (CoroutineScope) savedValue;
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    scope = (CoroutineScope) savedValue;
                    BloodSugarDataMember bpDao = UserDataSyncManager.Companion.getInstance().bsRecords;
                    long start = since;
                    savedValue = scope;
                    label = 1;
                    Object count = bpDao.countRecords(start, this);
                    if (count == suspended) {
                        return suspended;
                    }
                    obj = count;
                }
                model = trackerModel;
                long start = since;
                int intValue = ((Number) obj).intValue();
                // The raw count is published even when it is zero, before the fallback decision is
                // made.
                model.minLiveData.setValue(Integer.valueOf(intValue));
                Number number = Integer.valueOf(intValue);
                if (number.intValue() <= 0) {
                    number = null;
                }
                if (number == null) {
                    // Nothing since the start: count again from the fallback range
                    BloodSugarDataMember bpDao2 = UserDataSyncManager.Companion.getInstance().bsRecords;
                    // Example: no records from since but 5 in total gives 5 here, and a new job is
                    // launched with this start; if the total is also 0, nothing further happens.
                    long fallbackStart = RecordIds.ALL.id;
                    savedValue = model;
                    // The pending fields are cleared because the fallback path never reaches the
                    // load steps; the model travels in savedValue instead.
                    pendingModel = null;
                    pendingLiveData = null;
                    label = 4;
                    obj = bpDao2.countRecords(fallbackStart, this);
                    if (obj == suspended) {
                        return suspended;
                    }
                    break fallback;
                }
                number.intValue();
                // A positive count takes the loading path: the model is marked synced, and its pie
                // LiveData and BSCharManager are saved for the later steps.
                model.isSynced = true;
                liveData = model.pieEntriesLiveData;
                repository = model.valueAxisFormatter;
                BloodSugarDataMember bpDao3 = UserDataSyncManager.Companion.getInstance().bsRecords;
                savedValue = scope;
                pendingModel = model;
                pendingLiveData = liveData;
                pendingRepository = repository;
                label = 2;
                bpDao3.getClass();
                // Loads the records from start on the IO dispatcher; label 2 is already set, so a
                // suspended step resumes at the conversion.
                Object records = BuildersKt.withContext(Dispatchers.getIO(), new BsRecordsTask(start, bpDao3, null), this);
                if (records == suspended) {
                    return suspended;
                }
                obj = records;
            }
            List list = (List) obj;
            savedValue = scope;
            pendingModel = model;
            pendingLiveData = liveData;
            // The manager is not needed once the conversion starts, so it is not kept across this
            // suspension.
            pendingRepository = null;
            label = 3;
            repository.getClass();
            obj = BuildersKt.withContext(Dispatchers.getIO(), new BpmAppConfig(repository, list, null), this);
            if (obj == suspended) {
                return suspended;
            }
            // setValue runs here back in the launching context, which must be the main thread for
            // LiveData.
            liveData.setValue(obj);
            return Unit.INSTANCE;
        }
        Number number = ((Number) obj).intValue() > 0 ? (Integer) obj : null;
        if (number != null) {
            number.intValue();
            long fallbackStart = RecordIds.ALL.id;
            model.getClass();
            // The relaunch runs in the model's view-model scope, separate from this job, and
            // repeats the whole count with the wider start, so any loading happens in that new
            // job.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackerUpdateBsDataJob(fallbackStart, model, null));
        }
        return Unit.INSTANCE;
    }
}
