/*
 * Coroutine body that refreshes a chart view model for one measure type. It counts that type's
 * records and publishes the count to maxLiveData. If the count is positive, it loads three bpm
 * values on the IO dispatcher into systolicLiveData, diastolicLiveData and pulseLiveData, then the
 * records into recordsLiveData, then chart data built from them into lineEntriesLiveData, strictly
 * in that order. If the count is zero or less, it counts all types instead and, when that count is
 * positive, launches a fresh copy of itself for all types. invokeSuspend is a state machine over
 * label, and its saved fields carry locals across each suspension.
 */
package app.health.viewmodel;
import sync.UserDataSyncManager;
import app.health.member.HeartRateMember;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.MutableLiveData;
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

import java.util.List;

import app.obvalin.chart.HeartCharManager;
import measure.MeasureType;
import app.health.member.LoadAvgBpmCoroutine;
import app.health.member.LoadMaxBpmCoroutine;
import app.health.member.LoadMinBpmCoroutine;
import strings.StringDecoder;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.TrackerModel$updateHrData$1", f = "TrackerModel.kt", l = {305, 313, 316, 319, 320, 325, 328}, m = "invokeSuspend")
public final class UpdateHrDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Measure type to count and load; MeasureType.ALL's value selects every type.
    public final int mode;
    public final ChartViewModel ownerModel;
    // Owner saved across suspensions in states 2 to 5 and restored into the local owner on resume.
    public ChartViewModel model;
    // LiveData that will receive the pending call's result, saved so the resumed case can set it;
    // it is null when the result is handled inline.
    public MutableLiveData liveData;
    // Holds the CoroutineScope given to create, except while waiting in state 7, when it holds the
    // owner model instead.
    public Object scope;
    // Resume point: 0 at the start, 1 after the mode's count, 2 to 4 after the three bpm loads, 5
    // after loading records, 6 after building chart data, 7 after the fallback count of all types.
    public int label;
    // Measure type passed to the loads and saved across suspensions; it always equals mode.
    public int index;

    public UpdateHrDataCoroutine(int mode, ChartViewModel ownerModel, Continuation<? super UpdateHrDataCoroutine> ck) {
        super(2, (Continuation) ck);
        this.mode = mode;
        this.ownerModel = ownerModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> ck) {
        UpdateHrDataCoroutine coroutine = new UpdateHrDataCoroutine(mode, ownerModel, (Continuation) ck);
        coroutine.scope = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        return ((UpdateHrDataCoroutine) (Object) create((CoroutineScope) value, (Continuation) value1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = label;
        int zero = 0;
        ChartViewModel owner;
        block1: {
            MutableLiveData liveData1;
            CoroutineScope coroutineScope;
            block2: {
                int idx;
                MutableLiveData live1;
                block3: {
                    MutableLiveData live2;
                    block4: {
                        MutableLiveData live3;
                        block5: {
                            // Each resume case restores the locals saved before suspending and
                            // breaks to the end of its block, so execution continues with the step
                            // after the call that suspended. Cases 0 and 1 go on to the count
                            // handling.
                            switch (state) {
                                case 0:
                                    {
                                        ResultKt.throwOnFailure(result);
                                        coroutineScope = (CoroutineScope) scope;
                                        HeartRateMember repo = UserDataSyncManager.Companion.getInstance().heartRate;
                                        int modeValue = mode;
                                        scope = coroutineScope;
                                        label = 1;
                                        // Counts records of the requested type; label 1 is set
                                        // first so that a suspension resumes in case 1.
                                        result = repo.countRecords(modeValue, this);
                                        if (result == suspended) {
                                            return suspended;
                                        }
                                        break;
                                    }
                                case 1:
                                    coroutineScope = (CoroutineScope) scope;
                                    ResultKt.throwOnFailure(result);
                                    break;
                                case 2:
                                    idx = this.index;
                                    live3 = liveData;
                                    owner = model;
                                    coroutineScope = (CoroutineScope) scope;
                                    ResultKt.throwOnFailure(result);
                                    break block5;
                                case 3:
                                    idx = this.index;
                                    live2 = liveData;
                                    owner = model;
                                    coroutineScope = (CoroutineScope) scope;
                                    ResultKt.throwOnFailure(result);
                                    break block4;
                                case 4:
                                    idx = this.index;
                                    live1 = liveData;
                                    owner = model;
                                    coroutineScope = (CoroutineScope) scope;
                                    ResultKt.throwOnFailure(result);
                                    break block3;
                                case 5:
                                    owner = model;
                                    coroutineScope = (CoroutineScope) scope;
                                    ResultKt.throwOnFailure(result);
                                    break block2;
                                case 6:
                                    {
                                        liveData1 = liveData;
                                        CoroutineScope scope1 = (CoroutineScope) scope;
                                        ResultKt.throwOnFailure(result);
                                        // State 6 finishes here by publishing the chart data, the
                                        // same step that ends the main flow.
                                        liveData1.setValue(result);
                                        return Unit.INSTANCE;
                                    }
                                case 7:
                                    // In state 7, scope holds the owner, not a CoroutineScope.
                                    owner = (ChartViewModel) scope;
                                    ResultKt.throwOnFailure(result);
                                    break block1;
                                default:
                                    throw new IllegalStateException(StringDecoder.decode(""));
                            }
                            owner = ownerModel;
                            idx = mode;
                            int intValue = ((Number) result).intValue();
                            // maxLiveData receives the raw count, zero included, before any branch
                            // is taken.
                            owner.maxLiveData.setValue(new Integer(intValue));
                            Number number = new Integer(intValue);
                            // Counts of zero or less become null: 0 takes the fallback branch
                            // below, while 5 continues to the bpm loads.
                            if ((number.intValue() > 0 ? 1 : 0) == 0) {
                                number = null;
                            }
                            // Nothing recorded for this mode: check all types and retry with them if any exist
                            if (number == null) {
                                HeartRateMember repo = UserDataSyncManager.Companion.getInstance().heartRate;
                                int typeAll = MeasureType.ALL.value;
                                // Only the owner is needed after the fallback count, so it is
                                // parked in scope and the other saved slots are cleared.
                                scope = owner;
                                model = null;
                                liveData = null;
                                label = 7;
                                result = repo.countRecords(typeAll, this);
                                if (result == suspended) {
                                    return suspended;
                                }
                                break block1;
                            }
                            number.intValue();
                            live3 = owner.systolicLiveData;
                            HeartRateMember repo = UserDataSyncManager.Companion.getInstance().heartRate;
                            // Each load below saves scope, owner, target LiveData and index before
                            // withContext, so whichever case resumes can set that LiveData and
                            // carry on.
                            scope = coroutineScope;
                            model = owner;
                            liveData = live3;
                            this.index = idx;
                            label = 2;
                            repo.getClass();
                            // withContext returns to this coroutine's own dispatcher, so the
                            // setValue calls after each load need that dispatcher to be the main
                            // thread.
                            result = BuildersKt.withContext(Dispatchers.getIO(), new LoadAvgBpmCoroutine(idx, repo, null), this);
                            if (result == suspended) {
                                return suspended;
                            }
                        }
                        // The LoadAvgBpmCoroutine result is published to systolicLiveData.
                        live3.setValue(result);
                        live2 = owner.diastolicLiveData;
                        HeartRateMember repo = UserDataSyncManager.Companion.getInstance().heartRate;
                        scope = coroutineScope;
                        model = owner;
                        liveData = live2;
                        this.index = idx;
                        label = 3;
                        repo.getClass();
                        Object result1 = BuildersKt.withContext(Dispatchers.getIO(), new LoadMaxBpmCoroutine(idx, repo, null), this);
                        if (result1 == suspended) {
                            return suspended;
                        }
                        result = result1;
                    }
                    // The LoadMaxBpmCoroutine result is published to diastolicLiveData.
                    live2.setValue(result);
                    live1 = owner.pulseLiveData;
                    HeartRateMember repo = UserDataSyncManager.Companion.getInstance().heartRate;
                    scope = coroutineScope;
                    model = owner;
                    liveData = live1;
                    this.index = idx;
                    label = 4;
                    repo.getClass();
                    result = BuildersKt.withContext(Dispatchers.getIO(), new LoadMinBpmCoroutine(idx, repo, null), this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                // The LoadMinBpmCoroutine result is published to pulseLiveData.
                live1.setValue(result);
                HeartRateMember repo = UserDataSyncManager.Companion.getInstance().heartRate;
                scope = coroutineScope;
                model = owner;
                // Cleared because the loaded records are handled inline after state 5, not through
                // a saved target.
                liveData = null;
                label = 5;
                result = repo.loadRecords(idx, this);
                if (result == suspended) {
                    return suspended;
                }
            }
            List list = (List) result;
            owner.recordsLiveData.setValue(list);
            // Set only after records are published on the positive-count path; the fallback path
            // never sets it.
            owner.hasCheckedPermission = true;
            liveData1 = owner.lineEntriesLiveData;
            HeartCharManager gbu = owner.recordAxisFormatter;
            scope = coroutineScope;
            model = owner;
            liveData = liveData1;
            label = 6;
            // Chart data is built from the list just published, through the owner's
            // recordAxisFormatter.
            result = gbu.createChartData(list, this);
            if (result == suspended) {
                return suspended;
            }
            liveData1.setValue(result);
            return Unit.INSTANCE;
        }
        // Reached only after the fallback count of all types. A positive count, for example a mode
        // count of 0 but an all-types count of 12, relaunches for all types. Zero or less ends
        // here, with maxLiveData holding the first count.
        Number number = (Integer) ((((Number) result).intValue() > 0 ? 1 : zero) == 0 ? null : result);
        if (number != null) {
            number.intValue();
            int typeAll = MeasureType.ALL.value;
            owner.getClass();
            // The relaunch runs as a separate coroutine in the owner's viewModelScope, and this
            // one returns without waiting for it. If mode already equals ALL's value, a relaunch
            // happens only when the second count is positive.
            BuildersKt.launch(ViewModelKt.getViewModelScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateHrDataCoroutine(typeAll, owner, null));
        }
        return Unit.INSTANCE;
    }
}
