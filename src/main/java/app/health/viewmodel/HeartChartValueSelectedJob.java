/*
 * Runs the work for a tap on the heart chart as a resumable coroutine step. invokeSuspend hands
 * the tapped entry, the index and the model's HeartCharManager to a ChartSelectedDataset block run
 * on the IO dispatcher. Back in the caller's context, it stores the non-null list that block
 * returns in the model's chartEntries. The label field tells the step whether it is starting (0)
 * or resuming after that block (1).
 */
package app.health.viewmodel;
import com.github.mikephil.charting.data.Entry;
import app.obvalin.chart.HeartCharManager;
import app.obvalin.chart.ChartSelectedDataset;

import app.obvalin.chart.ChartSelectedDataset;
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

import strings.StringDecoder;

import java.util.List;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.HeartTrackerModel$chartOnValueSelected$1", f = "HeartTrackerModel.kt", l = {191}, m = "invokeSuspend")
public final class HeartChartValueSelectedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Entry entry;
    public final int index;
    public final HeartTrackerModel heartTrackerModel;
    public int label;

    public HeartChartValueSelectedJob(HeartTrackerModel heartTrackerModel, Entry entry, int index, Continuation<? super HeartChartValueSelectedJob> continuation) {
        super(2, (Continuation) continuation);
        this.heartTrackerModel = heartTrackerModel;
        this.entry = entry;
        this.index = index;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a fresh copy through create, so label starts at 0 and the step runs
        // from the top.
        return ((HeartChartValueSelectedJob) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HeartChartValueSelectedJob(heartTrackerModel, entry, index, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        List list;
        if (i != 0) {
            if (i == 1) {
                // On resume, throwOnFailure rethrows any exception the IO block ended with before
                // the result is used.
                ResultKt.throwOnFailure(obj);
            } else {
                // Reached only if label holds a value this step never sets.
                throw new IllegalStateException(StringDecoder.decode(""));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            HeartCharManager pulseChartFormatter = heartTrackerModel.chartFormatter;
            Entry selected = entry;
            int selectedIndex = index;
            // label is set before the call so that, if withContext suspends, the resumed step goes
            // to the result handling instead of starting again.
            label = 1;
            pulseChartFormatter.getClass();
            obj = BuildersKt.withContext(Dispatchers.getIO(), new ChartSelectedDataset(selected, pulseChartFormatter, selectedIndex, null), this);
            if (obj == suspended) {
                return suspended;
            }
        }
        list = (List) obj;
        // A null list leaves chartEntries unchanged; setValue must run on the main thread, so this
        // step depends on being launched from one, since withContext switches back to the
        // launching context after the IO block.
        if (list != null) {
            heartTrackerModel.chartEntries.setValue(list);
        }
        return Unit.INSTANCE;
    }
}
