/*
 * Takes a selected chart point and an index, runs a BMIChartSelectionTask for them on the IO
 * dispatcher, and stores the resulting list in the owner's chartEntriesLive. The constructor
 * captures the owner, the point and the index. create copies them into a new instance, and invoke
 * chains create into invokeSuspend. invokeSuspend works as a two-state machine: state 0 starts the
 * IO task and may suspend, and state 1 resumes with the task's result.
 */
package app.health.viewmodel;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.data.Entry;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.obvalin.chart.BMIChartManager;
import app.obvalin.chart.BMIChartSelectionTask;
import java.util.List;
import strings.StringDecoder;

@DebugMetadata(c = "", f = "BMIModel.kt", l = {123}, m = "invokeSuspend")
public final class BmiChartSelectionLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    // Resume label: 0 before the IO call and 1 after it. Any other value makes invokeSuspend
    // throw.
    public int state;

    // Extra index handed to BMIChartSelectionTask together with the point.
    public final int index;

    public final BPNoteModel owner;

    // Chart entry the task works on. It is handed over unchanged.
    public final Entry range;

    public BmiChartSelectionLoader(BPNoteModel model, Entry point, int i, Continuation<? super BmiChartSelectionLoader> continuation) {
        super(2, (Continuation) continuation);
        this.owner = model;
        this.range = point;
        this.index = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BmiChartSelectionLoader(this.owner, this.range, this.index, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every call goes through create, so each run starts with state 0 and shares only the
        // captured owner, point and index.
        return ((BmiChartSelectionLoader) (Object) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            BMIChartManager chartManager = this.owner.repository;
            Entry point = this.range;
            int i2 = this.index;
            // state is set to 1 before withContext. If the call suspends, the later resume then
            // skips the setup and goes straight to the result handling.
            this.state = 1;
            chartManager.getClass();
            obj = BuildersKt.withContext(Dispatchers.getIO(), new BMIChartSelectionTask(point, chartManager, i2, (Continuation) null), this);
            // COROUTINE_SUSPENDED means the IO work is still running. Returning it gives control
            // back, and invokeSuspend is called again with the list once the task completes.
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        List list = (List) obj;
        // A null result leaves chartEntriesLive untouched instead of clearing the chart.
        if (list != null) {
            this.owner.chartEntriesLive.setValue(list);
        }
        return Unit.INSTANCE;
    }
}
