/*
 * Loads the BMI screen's data for a list of BodyProfile records as a resumable coroutine body. It
 * marks the model as having data, builds the history list on the IO dispatcher and publishes it to
 * recordListLive. It then asks the model's BMIChartManager for chart data sets, stores them and
 * posts them to chartEntriesLive. Last, it builds pie data on the IO dispatcher for pieChartData.
 * The step field records which suspending call to resume after, and liveData carries that stage's
 * target across the suspension, so both are written before every suspending call.
 */
package app.health.viewmodel;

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

import strings.StringDecoder;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import app.obvalin.chart.BMIChartManager;
import app.model.BodyProfile;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.BMIModel$initData$1", f = "BMIModel.kt", l = {59, 60, 62}, m = "invokeSuspend")
public final class BmiInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    // The same list is handed to all three builders and is never replaced.
    public final List<BodyProfile> records;
    // Despite its name, this holds recordListLive during step 1, the BMIChartManager during step 2
    // and pieChartData during step 3.
    public Object liveData;
    public int step;
    public final BPNoteModel model;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = step;
        MutableLiveData pieLiveData;
        BMIChartManager bmiChartManager;
        loadDataSets: {
            MutableLiveData recordListLive;
            // A nonzero step means this is a resume: obj is the result of the call made before
            // suspending, and throwOnFailure rethrows it if that call failed.
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            // Any step outside 0 to 3 is not a valid resume point.
                            throw new IllegalStateException(strings.StringDecoder.decode(""));
                        }
                        pieLiveData = (MutableLiveData) liveData;
                        ResultKt.throwOnFailure(obj);
                        pieLiveData.setValue(obj);
                        return Unit.INSTANCE;
                    }
                    bmiChartManager = (BMIChartManager) liveData;
                    ResultKt.throwOnFailure(obj);
                    // Skips the history and chart-request stages and goes straight to storing the
                    // chart result.
                    break loadDataSets;
                }
                recordListLive = (MutableLiveData) liveData;
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                BPNoteModel bPNoteModel = model;
                // hasData is set before any loading starts, so it is already true while the loads
                // are pending or if one of them fails.
                bPNoteModel.hasData = true;
                recordListLive = bPNoteModel.recordListLive;
                List<BodyProfile> list = records;
                liveData = recordListLive;
                step = 1;
                obj = BuildersKt.withContext(Dispatchers.getIO(),
                        new BmiHistoryRecordsBuilder(list, null), this);
                // COROUTINE_SUSPENDED means this method will be called again later with the
                // result; any other value is the result itself, so execution simply falls through.
                if (obj == coroutineSingletons)
                    return coroutineSingletons;
            }
            recordListLive.setValue(obj);
            bmiChartManager = model.repository;
            List<BodyProfile> recordList = records;
            liveData = bmiChartManager;
            step = 2;
            obj = bmiChartManager.createChartData(recordList, this);
            if (obj == coroutineSingletons)
                return coroutineSingletons;
        }
        // The chart data sets are cached on the manager and then posted from that cache, so
        // observers get the same list the manager holds.
        bmiChartManager.chartDataSets = (List) obj;
        BPNoteModel bPNoteModel = model;
        bPNoteModel.chartEntriesLive.postValue(bPNoteModel.repository.chartDataSets);
        HomeViewModel homeViewModel = model;
        pieLiveData = homeViewModel.pieChartData;
        List<BodyProfile> recordList = records;
        liveData = pieLiveData;
        step = 3;
        obj = BuildersKt.withContext(Dispatchers.getIO(),
                new BmiPieDataBuilder(recordList, homeViewModel, null), this);
        if (obj == coroutineSingletons)
            return coroutineSingletons;
        pieLiveData.setValue(obj);
        return Unit.INSTANCE;
    }

    public BmiInitializer(BPNoteModel bPNoteModel, List<BodyProfile> list, Continuation<? super BmiInitializer> continuation) {
        super(2, (Continuation) continuation);
        model = bPNoteModel;
        records = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj,
                                                                      Continuation<?> completion) {
        // Only model and records are copied into the new instance; the scope argument is ignored.
        return (Continuation) new BmiInitializer(model, records, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BmiInitializer) (Object) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }
}
