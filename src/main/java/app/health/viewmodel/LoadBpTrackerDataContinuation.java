/*
 * Loads blood pressure chart data as a coroutine body. It marks the model as running, asks the
 * model's ChartManager to build data sets from the given entries, stores the result on that
 * manager and posts it to barEntriesLiveData. It can suspend once, inside createChartData, and
 * resumes through the label state machine.
 */
package app.health.viewmodel;
import app.model.ScheduleEntry;

import app.obvalin.chart.ChartManager;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import strings.StringDecoder;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.TrackerModel$loadBpTrackerData$1", f = "TrackerModel.kt", l = {287}, m = "invokeSuspend")
public final class LoadBpTrackerDataContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the ChartManager across the suspension, since locals are lost when invokeSuspend
    // returns and is entered again.
    public ChartManager L$0;
    // 0 on first entry and 1 after suspending in createChartData; any other value throws.
    public int label;
    public final ChartViewModel model;
    public final List<ScheduleEntry> bpRecords;

    @Override
    public final Object invokeSuspend(Object obj) {
        ChartViewModel model;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ChartManager repository;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            repository = this.L$0;
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            model = this.model;
            model.isRunning = true;
            repository = model.dayAxisFormatter;
            List<ScheduleEntry> bpRecords = this.bpRecords;
            this.L$0 = repository;
            // The label and the saved manager are set before the call, so a suspended call resumes
            // in the branch above with the same manager.
            this.label = 1;
            obj = repository.createChartData(bpRecords, this);
            if (obj == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        repository.dataSets = (List) obj;
        model = this.model;
        // postValue lets this run on any dispatcher; it posts the list just stored on the manager.
        model.barEntriesLiveData.postValue(model.dayAxisFormatter.dataSets);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadBpTrackerDataContinuation(model, bpRecords, (Continuation<? super LoadBpTrackerDataContinuation>) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadBpTrackerDataContinuation) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public LoadBpTrackerDataContinuation(ChartViewModel model, List<ScheduleEntry> list, Continuation<? super LoadBpTrackerDataContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.model = model;
        this.bpRecords = list;
    }
}
