/*
 * Coroutine body that, for a selected chart entry, runs BPChartSelectionTask with that entry and
 * the model's ChartManager on the IO dispatcher, then publishes the list it returns to the model's
 * chartEntriesLive. invokeSuspend is a two-state machine: state 0 starts the IO work and may
 * suspend, and state 1 resumes with the finished result. Both states end at the same publish step.
 * create copies the model, entry and highlight into a fresh instance, and invoke runs that copy
 * from state 0.
 */
package app.health.viewmodel;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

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

import app.obvalin.chart.BPChartSelectionTask;
import app.obvalin.chart.ChartManager;
import strings.StringDecoder;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.BPResultModel$chartOnValueSelected$1", f = "BPResultModel.kt", l = 127, m = "invokeSuspend")
public final class ChartSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HeartNoteModel chartModel;
    public final Entry entry;
    public final Highlight highlight;
    /**
     * Resume point: 0 before the IO call, 1 after it; any other value throws
     * IllegalStateException.
     */
    public int state;

    public ChartSelectionCoroutine(HeartNoteModel chartModel, Entry entry, Highlight highlight, Continuation<? super ChartSelectionCoroutine> ck) {
        super(2, (Continuation) ck);
        this.chartModel = chartModel;
        this.entry = entry;
        this.highlight = highlight;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> ck) {
        return (Continuation<Unit>) (Continuation) new ChartSelectionCoroutine(chartModel, entry, highlight, (Continuation) ck);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        return ((ChartSelectionCoroutine) (Object) create((CoroutineScope) value, (Continuation) value1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = state;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            // A failed IO task rethrows its exception here, so the list cast below never sees a
            // failure.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            ChartManager manager = chartModel.repository;
            Entry e = entry;
            // Set before withContext so that a suspended call re-enters through the state-1 branch
            // instead of starting over.
            state = 1;
            // Forces a NullPointerException if the model has no repository, before anything is
            // dispatched.
            manager.getClass();
            result = BuildersKt.withContext(Dispatchers.getIO(), new BPChartSelectionTask(e, manager, null), this);
            if (result == suspended) return suspended;
        }
        List list = (List) result;
        // A null result leaves the current chart entries as they were.
        if (list != null) {
            chartModel.chartEntriesLive.setValue(list);
        }
        return Unit.INSTANCE;
    }
}
