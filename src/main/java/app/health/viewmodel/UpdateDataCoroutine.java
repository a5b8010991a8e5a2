/*
 * Body of the coroutine that updateData launches. It counts heart-rate records for one measure
 * index and, when there are any, loads the min, average and max values, weekly data, segments,
 * records and chart entries into HeartTrackerModel's LiveData in that fixed order. The L$ and I$0
 * fields carry the scope, model, target LiveData and index across suspensions, and label records
 * which step to resume. IO loads run through withContext on Dispatchers.IO, and their results are
 * set after it returns to the launching context. When the index has no records, it counts
 * MeasureType.ALL.value instead and, if that has records, starts updateData again for it.
 */
package app.health.viewmodel;
import sync.UserDataSyncManager;
import app.health.member.HeartRateMember;
import app.obvalin.chart.HeartCharManager;

import app.obvalin.chart.HeartCharManager;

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

import app.health.member.LoadAvgBpmCoroutine;
import app.health.member.LoadLimitDataCoroutine;
import app.health.member.LoadMaxBpmCoroutine;
import app.health.member.LoadMinBpmCoroutine;
import format.TextFormatter;
import measure.MeasureType;
import strings.StringDecoder;

import java.util.List;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.HeartTrackerModel$updateData$1", f = "HeartTrackerModel.kt", l = {92, 104, 107, 110, 115, 117, 118, 123, 126}, m = "invokeSuspend")
public final class UpdateDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selected index, saved across suspension in states 2 to 6.
    public int I$0;
    // Coroutine scope from create; it holds the model instead while the fallback count in state 9
    // is pending.
    public Object L$0;
    // The model, saved across suspension in states 2 to 7.
    public HeartTrackerModel L$1;
    // LiveData waiting for the result of the pending suspension in states 2 to 5 and 8; null when
    // none is waiting.
    public MutableLiveData L$2;
    // Resume point: 0 is the start, 1 to 9 each follow one suspension, and any other value throws.
    public int label;
    // Target ViewModel, fixed at construction and copied into every instance create makes.
    public final HeartTrackerModel p$;
    // Measure index to load, fixed at construction.
    public final int selectedIndex;

    public UpdateDataCoroutine(int selectedIndex, HeartTrackerModel viewModel, Continuation<? super UpdateDataCoroutine> completion) {
        // The arity 2 matches the (scope, continuation) signature of Function2.
        super(2, (Continuation) completion);
        this.selectedIndex = selectedIndex;
        this.p$ = viewModel;
    }

    @Override
    public final Continuation create(Object p0, Continuation<?> p1) {
        HeartTrackerModel viewModel = this.p$;
        // A fresh instance per start keeps the state of separate runs apart; the receiver scope
        // goes into L$0, where state 0 reads it.
        UpdateDataCoroutine identity = new UpdateDataCoroutine(selectedIndex, viewModel, (Continuation) p1);
        identity.L$0 = p0;
        return identity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Always begins from state 0, with Unit as the incoming result.
        UpdateDataCoroutine coroutine = (UpdateDataCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    // State machine: each label is one suspension point, resuming continues with the step after it.
    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        HeartTrackerModel model;
        done: {
            MutableLiveData target;
            CoroutineScope scope;
            recordsLoaded: {
                int selected;
                segmentsBuilt: {
                    MutableLiveData weeklyTarget;
                    weeklyLoaded: {
                        MutableLiveData peakTarget;
                        peakLoaded: {
                            MutableLiveData averageTarget;
                            averageLoaded: {
                                MutableLiveData currentTarget;
                                currentLoaded: {
                                    // Each case restores the locals saved before its suspension,
                                    // rethrows any failure through throwOnFailure, then breaks to
                                    // the end of the block whose step it completes, so execution
                                    // picks up at the next step.
                                    switch (state) {
                                        case 0: {
                                            ResultKt.throwOnFailure(value);
                                            scope = (CoroutineScope) L$0;
                                            HeartRateMember db = UserDataSyncManager.Companion.getInstance().heartRate;
                                            int index = selectedIndex;
                                            L$0 = scope;
                                            label = 1;
                                            // First step: the record count for the selected index,
                                            // resumed in state 1.
                                            value = db.countRecords(index, this);
                                            if (value == suspended) {
                                                return suspended;
                                            }
                                            break;
                                        }
                                        case 1:
                                            // State 1 restores only the scope; the count itself is
                                            // read right after the switch.
                                            scope = (CoroutineScope) L$0;
                                            ResultKt.throwOnFailure(value);
                                            break;
                                        case 2:
                                            selected = I$0;
                                            currentTarget = L$2;
                                            model = L$1;
                                            scope = (CoroutineScope) L$0;
                                            ResultKt.throwOnFailure(value);
                                            break currentLoaded;
                                        case 3:
                                            selected = I$0;
                                            averageTarget = L$2;
                                            model = L$1;
                                            scope = (CoroutineScope) L$0;
                                            ResultKt.throwOnFailure(value);
                                            break averageLoaded;
                                        case 4:
                                            selected = I$0;
                                            peakTarget = L$2;
                                            model = L$1;
                                            scope = (CoroutineScope) L$0;
                                            ResultKt.throwOnFailure(value);
                                            break peakLoaded;
                                        case 5:
                                            selected = I$0;
                                            weeklyTarget = L$2;
                                            model = L$1;
                                            scope = (CoroutineScope) L$0;
                                            ResultKt.throwOnFailure(value);
                                            break weeklyLoaded;
                                        case 6:
                                            selected = I$0;
                                            model = L$1;
                                            scope = (CoroutineScope) L$0;
                                            ResultKt.throwOnFailure(value);
                                            break segmentsBuilt;
                                        case 7:
                                            model = L$1;
                                            scope = (CoroutineScope) L$0;
                                            ResultKt.throwOnFailure(value);
                                            break recordsLoaded;
                                        case 8: {
                                            target = L$2;
                                            ResultKt.throwOnFailure(value);
                                            // Final resumption: chartEntries gets the data built
                                            // by createChartData, and the run ends.
                                            target.setValue(value);
                                            return Unit.INSTANCE;
                                        }
                                        case 9:
                                            // Fallback resumption: L$0 holds the model here, not
                                            // the scope.
                                            model = (HeartTrackerModel) L$0;
                                            ResultKt.throwOnFailure(value);
                                            break done;
                                        default:
                                            // An unknown label is an invalid resume and throws.
                                            throw new IllegalStateException(StringDecoder.decode(""));
                                    }
                                    model = p$;
                                    selected = selectedIndex;
                                    int count = ((Number) value).intValue();
                                    // lastValue is set even when the count is zero.
                                    model.lastValue.setValue(new Integer(count));
                                    Number validCount = new Integer(count);
                                    // For example, a count of 0 makes validCount null and takes
                                    // the fallback below, while a count of 12 continues with the
                                    // full load.
                                    if (validCount.intValue() <= 0) {
                                        validCount = null;
                                    }
                                    if (validCount == null) {
                                        // Nothing recorded for this index: check the default one instead.
                                        HeartRateMember db = UserDataSyncManager.Companion.getInstance().heartRate;
                                        int defaultIndex = MeasureType.ALL.value;
                                        // L$1 and L$2 are cleared because the fallback path needs
                                        // only the model.
                                        L$0 = model;
                                        L$1 = null;
                                        L$2 = null;
                                        label = 9;
                                        value = db.countRecords(defaultIndex, this);
                                        if (value == suspended) {
                                            return suspended;
                                        }
                                        // A direct result skips straight to the check after the
                                        // labeled blocks.
                                        break done;
                                    }
                                    // selectedPosition is written only on a change, and only once
                                    // the index is known to have records.
                                    if (selected != ((Number) model.selectedPosition.getValue()).intValue()) {
                                        model.selectedPosition.set(selected);
                                    }
                                    // currentHeartRate receives the LoadMinBpmCoroutine result.
                                    currentTarget = model.currentHeartRate;
                                    HeartRateMember db = UserDataSyncManager.Companion.getInstance().heartRate;
                                    // Scope, model, target and index are saved before each
                                    // suspension because locals do not survive it; the matching
                                    // case restores them.
                                    L$0 = scope;
                                    L$1 = model;
                                    L$2 = currentTarget;
                                    I$0 = selected;
                                    label = 2;
                                    // withContext runs the query on Dispatchers.IO and resumes on
                                    // the launching context, viewModelScope's main dispatcher,
                                    // where setValue is allowed.
                                    value = BuildersKt.withContext(Dispatchers.getIO(), new LoadMinBpmCoroutine(selected, db, null), this);
                                    if (value == suspended) {
                                        return suspended;
                                    }
                                }
                                // Reached either directly or through state 2, with value holding
                                // the LoadMinBpmCoroutine result.
                                currentTarget.setValue(value);
                                averageTarget = model.averageHeartRate;
                                HeartRateMember db = UserDataSyncManager.Companion.getInstance().heartRate;
                                L$0 = scope;
                                L$1 = model;
                                L$2 = averageTarget;
                                I$0 = selected;
                                label = 3;
                                value = BuildersKt.withContext(Dispatchers.getIO(), new LoadAvgBpmCoroutine(selected, db, null), this);
                                if (value == suspended) {
                                    return suspended;
                                }
                            }
                            averageTarget.setValue(value);
                            peakTarget = model.peakHeartRate;
                            HeartRateMember db = UserDataSyncManager.Companion.getInstance().heartRate;
                            L$0 = scope;
                            L$1 = model;
                            L$2 = peakTarget;
                            I$0 = selected;
                            label = 4;
                            value = BuildersKt.withContext(Dispatchers.getIO(), new LoadMaxBpmCoroutine(selected, db, null), this);
                            if (value == suspended) {
                                return suspended;
                            }
                        }
                        peakTarget.setValue(value);
                        // dateLabel is set between the max and weekly loads, without suspending.
                        model.dateLabel.setValue(TextFormatter.format(selected));
                        weeklyTarget = model.weeklyData;
                        HeartRateMember db = UserDataSyncManager.Companion.getInstance().heartRate;
                        L$0 = scope;
                        L$1 = model;
                        L$2 = weeklyTarget;
                        I$0 = selected;
                        label = 5;
                        // LoadLimitDataCoroutine receives the index, the heartRate member and the
                        // constant 3.
                        value = BuildersKt.withContext(Dispatchers.getIO(), new LoadLimitDataCoroutine(selected, db, 3, null), this);
                        if (value == suspended) {
                            return suspended;
                        }
                    }
                    weeklyTarget.setValue(value);
                    L$0 = scope;
                    L$1 = model;
                    L$2 = null;
                    I$0 = selected;
                    label = 6;
                    // buildSegments wraps this coroutine in its own continuation and resumes it in
                    // state 6 when done; its Unit result is not used.
                    if (HeartTrackerModel.buildSegments(selected, model, this) == suspended) {
                        return suspended;
                    }
                }
                HeartRateMember db = UserDataSyncManager.Companion.getInstance().heartRate;
                L$0 = scope;
                L$1 = model;
                label = 7;
                // loadRecords is called without withContext, so it starts on the launching
                // context.
                value = db.loadRecords(selected, this);
                if (value == suspended) {
                    return suspended;
                }
            }
            List list = (List) value;
            // chartData is set before dataLoaded and before chartEntries, so getFormattedValue
            // formats with the same list the entries are built from.
            model.chartData.setValue(list);
            model.dataLoaded = true;
            target = model.chartEntries;
            HeartCharManager chartManager = model.chartFormatter;
            L$0 = scope;
            L$1 = model;
            L$2 = target;
            label = 8;
            // If createChartData suspends, state 8 sets chartEntries on resumption; otherwise it
            // is set just below.
            value = chartManager.createChartData(list, this);
            if (value == suspended) {
                return suspended;
            }
            target.setValue(value);
            return Unit.INSTANCE;
        }
        // Reached only from the fallback path. A positive count for MeasureType.ALL.value starts a
        // new updateData run for that index; zero or less ends the run with only lastValue
        // updated.
        Number fallbackCount = ((Number) value).intValue() > 0 ? (Integer) value : null;
        if (fallbackCount != null) {
            model.updateData(MeasureType.ALL.value);
        }
        return Unit.INSTANCE;
    }
}
