/*
 * Loads heart-rate statistics for one measure type into a HealthRecordModel, and falls back to the
 * default measure type when the requested type has no records. invokeSuspend is a resumable state
 * machine. State 0 counts records. If the count is positive, it runs the max, min and average
 * loads on the IO dispatcher (states 2 to 4), loads the record list (state 5) and builds chart
 * data from it (state 6), posting each result to a model live data as it arrives. Before each
 * suspending call it saves scope, model, target live data and type in fields; on resumption the
 * matching case restores them and continues just after that call. A count of zero leads to state
 * 7, which relaunches this coroutine for the default type if that type has records.
 */
package app.health.viewmodel;
import app.obvalin.chart.HeartCharManager;
import sync.UserDataSyncManager;
import app.health.member.HeartRateMember;
import measure.MeasureType;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.health.member.LoadAvgBpmCoroutine;
import app.health.member.LoadMaxBpmCoroutine;
import app.health.member.LoadMinBpmCoroutine;
import strings.StringDecoder;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.HeartResultModel$updateHrData$1", f = "HeartResultModel.kt", l = {118, 126, 129, 132, 133, 138, 141}, m = "invokeSuspend")
public final class HrUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   // Model saved across suspensions. On the fallback path it is cleared and result carries the
   // model instead.
   public HealthRecordModel owner;
   // Live data that will receive the value of the pending call. It is restored in states 2, 3, 4
   // and 6.
   public MutableLiveData liveData;
   // Holds the coroutine scope stored by create, then whichever of scope or model the next state
   // needs.
   public Object result;
   public int label;
   // Measure type saved across the statistic loads and restored as recordType.
   public int count;
   // Requested measure type. The first record count and all statistic and list loads use it.
   public final int type;
   public final HealthRecordModel holder;

   @Override
   public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        HealthRecordModel model;
        // Each labelled block ends just after one suspending call, so breaking out of the switch
        // resumes right after that call: max after the max load, min after the min load, avg after
        // the average load, records after the record list, and fallback after the default-type
        // count.
        fallback: {
            MutableLiveData target;
            CoroutineScope scope;
            records: {
                int recordType;
                MutableLiveData avgTarget;
                avg: {
                    MutableLiveData minTarget;
                    min: {
                        MutableLiveData maxTarget;
                        max: {
                            switch (state) {
                                case 0: {
                                    ResultKt.throwOnFailure(value);
                                    scope = (CoroutineScope) this.result;
                                    HeartRateMember manager = UserDataSyncManager.Companion.getInstance().heartRate;
                                    int requestedType = this.type;
                                    this.result = scope;
                                    this.label = 1;
                                    // label 1 is set first, so a suspended count resumes in case 1
                                    // with the count in value.
                                    value = manager.countRecords(requestedType, this);
                                    if (value == suspended) {
                                        return suspended;
                                    }
                                    break;
                                }
                                case 1:
                                    scope = (CoroutineScope) this.result;
                                    ResultKt.throwOnFailure(value);
                                    break;
                                case 2:
                                    recordType = this.count;
                                    maxTarget = this.liveData;
                                    model = this.owner;
                                    scope = (CoroutineScope) this.result;
                                    ResultKt.throwOnFailure(value);
                                    break max;
                                case 3:
                                    recordType = this.count;
                                    minTarget = this.liveData;
                                    model = this.owner;
                                    scope = (CoroutineScope) this.result;
                                    ResultKt.throwOnFailure(value);
                                    break min;
                                case 4:
                                    recordType = this.count;
                                    avgTarget = this.liveData;
                                    model = this.owner;
                                    scope = (CoroutineScope) this.result;
                                    ResultKt.throwOnFailure(value);
                                    break avg;
                                case 5:
                                    model = this.owner;
                                    scope = (CoroutineScope) this.result;
                                    ResultKt.throwOnFailure(value);
                                    break records;
                                case 6:
                                    target = this.liveData;
                                    ResultKt.throwOnFailure(value);
                                    // State 6 resumes with the chart data, posts it to the saved
                                    // target and ends the run.
                                    target.setValue(value);
                                    return Unit.INSTANCE;
                                case 7:
                                    model = (HealthRecordModel) this.result;
                                    ResultKt.throwOnFailure(value);
                                    break fallback;
                                default:
                                    throw new IllegalStateException(StringDecoder.decode(""));
                            }

                            // Both the direct path from state 0 and resumption in state 1 arrive
                            // here with the record count in value.
                            model = this.holder;
                            recordType = this.type;
                            int total = ((Number) value).intValue();
                            // The raw count is published to sysValue even when it is zero.
                            model.sysValue.setValue(Integer.valueOf(total));
                            Number positive = Integer.valueOf(total);
                            // A count of zero or less becomes null, which selects the fallback
                            // branch below.
                            if (positive.intValue() <= 0) {
                                positive = null;
                            }
                            // No records for this type: count the default type instead.
                            if (positive == null) {
                                HeartRateMember fallbackManager = UserDataSyncManager.Companion.getInstance().heartRate;
                                int defaultType = MeasureType.DEFAULT.id;
                                // The model travels in result on this path, and owner and liveData
                                // are cleared because state 7 needs only the model.
                                this.result = model;
                                this.owner = null;
                                this.liveData = null;
                                this.label = 7;
                                value = fallbackManager.countRecords(defaultType, this);
                                if (value == suspended) {
                                    return suspended;
                                }
                                break fallback;
                            }
                            positive.intValue();
                            maxTarget = model.diaValue;
                            HeartRateMember manager = UserDataSyncManager.Companion.getInstance().heartRate;
                            this.result = scope;
                            this.owner = model;
                            this.liveData = maxTarget;
                            this.count = recordType;
                            this.label = 2;
                            // Max, min and average are each loaded with the same recordType on the
                            // IO dispatcher, in the fixed order set by labels 2, 3 and 4.
                            value = BuildersKt.withContext(Dispatchers.getIO(), new LoadMaxBpmCoroutine(recordType, manager, null), this);
                            if (value == suspended) {
                                return suspended;
                            }
                        }
                        // Reached either directly or by resuming in case 2. The maximum goes to
                        // diaValue, then the minimum is loaded for pulseValue.
                        maxTarget.setValue(value);
                        minTarget = model.pulseValue;
                        HeartRateMember manager = UserDataSyncManager.Companion.getInstance().heartRate;
                        this.result = scope;
                        this.owner = model;
                        this.liveData = minTarget;
                        this.count = recordType;
                        this.label = 3;
                        Object minValue = BuildersKt.withContext(Dispatchers.getIO(), new LoadMinBpmCoroutine(recordType, manager, null), this);
                        if (minValue == suspended) {
                            return suspended;
                        }
                        value = minValue;
                    }
                    // The minimum is posted to pulseValue, then the average is loaded for
                    // rangeValue.
                    minTarget.setValue(value);
                    avgTarget = model.rangeValue;
                    HeartRateMember manager = UserDataSyncManager.Companion.getInstance().heartRate;
                    this.result = scope;
                    this.owner = model;
                    this.liveData = avgTarget;
                    this.count = recordType;
                    this.label = 4;
                    value = BuildersKt.withContext(Dispatchers.getIO(), new LoadAvgBpmCoroutine(recordType, manager, null), this);
                    if (value == suspended) {
                        return suspended;
                    }
                }
                avgTarget.setValue(value);
                HeartRateMember manager = UserDataSyncManager.Companion.getInstance().heartRate;
                this.result = scope;
                this.owner = model;
                // liveData is cleared because the result of state 5 is posted to historyItems2
                // directly rather than to a saved target.
                this.liveData = null;
                this.label = 5;
                value = manager.loadRecords(recordType, this);
                if (value == suspended) {
                    return suspended;
                }
            }
            List records = (List) value;
            // hasLoaded is set only after the record list is published, and before chart data is
            // built.
            model.historyItems2.setValue(records);
            model.hasLoaded = true;
            target = model.chartEntries;
            HeartCharManager helper = model.chartHelper;
            this.result = scope;
            this.owner = model;
            this.liveData = target;
            this.label = 6;
            // The model's chart helper builds chart data from the same record list, and the result
            // goes to chartEntries either below or in state 6.
            value = helper.createChartData(records, this);
            if (value == suspended) {
                return suspended;
            }
            target.setValue(value);
            return Unit.INSTANCE;
        }

        // Reached only from the zero-count branch. For example, if the requested type counts 0,
        // sysValue shows 0; if the default type then counts 5, a new instance for the default type
        // starts in the model's viewModelScope and reposts 5 with full statistics. A default count
        // of 0 ends the run with nothing more posted.
        Number retried = ((Number) value).intValue() > 0 ? (Integer) value : null;
        if (retried != null) {
            retried.intValue();
            int defaultType = MeasureType.DEFAULT.id;
            // The new coroutine is launched rather than awaited, so this instance returns Unit
            // immediately.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HrUpdateCoroutine(defaultType, model, null));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        HrUpdateCoroutine coroutine = new HrUpdateCoroutine(this.type, this.holder, (Continuation) completion);
        // The scope is stored in result so that state 0 can read it back.
        coroutine.result = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HrUpdateCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public HrUpdateCoroutine(int type, HealthRecordModel holder, Continuation<? super HrUpdateCoroutine> completion) {
        super(2, (Continuation) completion);
        this.type = type;
        this.holder = holder;
    }
}
