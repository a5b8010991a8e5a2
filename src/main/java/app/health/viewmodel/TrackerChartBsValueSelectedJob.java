/*
 * Runs the work for a tap on the blood-sugar chart as a resumable coroutine step. With label 0 it
 * passes the tapped entry and the model's BSCharManager to a SampleDataEmitter block on the IO
 * dispatcher. Once that returns, in the caller's context, a non-null list becomes the value of the
 * model's pieEntriesLiveData. label 1 marks a resume after the block, where the stored result is
 * only checked and published.
 */
package app.health.viewmodel;
import com.github.mikephil.charting.data.Entry;
import app.obvalin.chart.SampleDataEmitter;
import app.obvalin.chart.BSCharManager;

import app.obvalin.chart.BSCharManager;
import app.obvalin.chart.SampleDataEmitter;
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

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.TrackerModel$chartBsOnValueSelected$1", f = "TrackerModel.kt", l = 411, m = "invokeSuspend")
public final class TrackerChartBsValueSelectedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Entry entry;
    public final ChartViewModel trackerModel;
    public int label;

    public TrackerChartBsValueSelectedJob(ChartViewModel trackerModel, Entry entry, Continuation<? super TrackerChartBsValueSelectedJob> continuation) {
        super(2, (Continuation) continuation);
        this.trackerModel = trackerModel;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The copy made by create starts at label 0, so each invoke runs from the start.
        return ((TrackerChartBsValueSelectedJob) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TrackerChartBsValueSelectedJob(trackerModel, entry, (Continuation) continuation);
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
                throw new IllegalStateException(StringDecoder.decode(""));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            BSCharManager valueAxisFormatter = trackerModel.valueAxisFormatter;
            Entry selected = entry;
            // Set before withContext so that a suspended step resumes at the result branch rather
            // than repeating the IO call.
            label = 1;
            valueAxisFormatter.getClass();
            obj = BuildersKt.withContext(Dispatchers.getIO(), new SampleDataEmitter(selected, valueAxisFormatter, null), this);
            if (obj == suspended) {
                return suspended;
            }
        }
        list = (List) obj;
        // A null result leaves the chart untouched; setValue needs the main thread, so this relies
        // on the step being launched on one.
        if (list != null) {
            trackerModel.pieEntriesLiveData.setValue(list);
        }
        return Unit.INSTANCE;
    }
}
