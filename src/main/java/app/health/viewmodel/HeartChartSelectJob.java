/*
 * Coroutine run when a chart value is selected. It hands the selected Entry and position, with the
 * model's HeartCharManager, to a ChartSelectedDataset block on the IO dispatcher, then publishes
 * the returned list to the model's chartEntries LiveData. The work is a two-state machine kept in
 * label: state 0 starts the IO call, and state 1 resumes with its result. A null result leaves
 * chartEntries as it was.
 */
package app.health.viewmodel;
import com.github.mikephil.charting.data.Entry;
import app.obvalin.chart.HeartCharManager;

import app.obvalin.chart.HeartCharManager;
import com.github.mikephil.charting.data.Entry;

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

import app.obvalin.chart.ChartSelectedDataset;
import strings.StringDecoder;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.HeartResultModel$chartOnValueSelected$1", f = "HeartResultModel.kt", l = 179, m = "invokeSuspend")
public final class HeartChartSelectJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HealthRecordModel resultModel;
    public final Entry value;
    public final int position;

    /**
     * Resume point: 0 before the IO call, 1 after it; any other value throws
     * IllegalStateException.
     */
    public int label;

    public HeartChartSelectJob(HealthRecordModel healthRecordModel, Entry chartHighlight, int i, Continuation<? super HeartChartSelectJob> continuation) {
        super(2, (Continuation) continuation);
        this.resultModel = healthRecordModel;
        this.value = chartHighlight;
        this.position = i;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object result;
        Object result2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(object);

            HeartCharManager healthChartHelper = this.resultModel.chartHelper;
            Entry chartHighlight = this.value;
            int i2 = this.position;

            // label is set before withContext so that, if the call suspends, the next
            // invokeSuspend enters the resume branch with the list in object.
            this.label = 1;
            // Throws NullPointerException at this point if the model holds no chart helper.
            healthChartHelper.getClass();
            result = BuildersKt.withContext(Dispatchers.getIO(), new ChartSelectedDataset(chartHighlight, healthChartHelper, i2, null), this);
            // COROUTINE_SUSPENDED means the list will arrive later through a new invokeSuspend
            // call, so it is passed straight back to the caller.
            if (result == result2) {
                return result2;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(object);
            // On resumption the incoming object is the list produced by the IO block.
            result = object;
        }
        List list = (List) result;
        if (list != null) {
            // Runs after withContext has returned to the caller's dispatcher, not on IO, which
            // LiveData.setValue needs because it must be called on the main thread.
            this.resultModel.chartEntries.setValue(list);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HeartChartSelectJob(resultModel, value, position, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((HeartChartSelectJob) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

}
