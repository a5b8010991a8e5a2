/*
 * Handles a chart value selection. It runs a BPChartSelectionTask for the selected Entry and the
 * view model's dayAxisFormatter on the IO dispatcher, then puts the resulting list into
 * barEntriesLiveData. invokeSuspend is a two-state machine: state 0 starts the task and may
 * suspend, and state 1 resumes with the task's result. create copies the view model, entry and
 * Highlight into a fresh instance for each run.
 */
package app.health.viewmodel;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.data.Entry;
import app.obvalin.chart.ChartManager;

import app.obvalin.chart.ChartManager;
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
import kotlinx.coroutines.Dispatchers;

import app.obvalin.chart.BPChartSelectionTask;
import java.util.List;
import strings.StringDecoder;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.TrackerModel$chartBpOnValueSelected$1", f = "TrackerModel.kt", l = {395}, m = "invokeSuspend")
public final class ChartSelectionLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    // Resume label: 0 before the IO task and 1 after it. Other values lead to an
    // IllegalStateException.
    public int state;

    // Entry that was selected on the chart. It is passed to BPChartSelectionTask as is.
    public final Entry selectedPoint;

    // Supplies the chart manager and receives the computed entries.
    public final ChartViewModel viewModel;

    // Highlight captured at construction. create passes it on to each new instance.
    public final Highlight request;

    public ChartSelectionLoader(ChartViewModel chartViewModel, Entry point, Highlight event, Continuation<? super ChartSelectionLoader> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = chartViewModel;
        this.selectedPoint = point;
        this.request = event;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ChartSelectionLoader(this.viewModel, this.selectedPoint, this.request, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChartSelectionLoader) (Object) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            // The chart manager comes from the view model's dayAxisFormatter field and is handed
            // to the task together with the point.
            ChartManager chartManager = this.viewModel.dayAxisFormatter;
            Entry point = this.selectedPoint;
            this.state = 1;
            // getClass() has no use for its result. It only throws a NullPointerException if
            // chartManager is null, before the task is created.
            chartManager.getClass();
            obj = BuildersKt.withContext(Dispatchers.getIO(), new BPChartSelectionTask(point, chartManager, (Continuation) null), this);
            // When the task has not finished, COROUTINE_SUSPENDED is returned and the method is
            // re-entered later in state 1 with the list.
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        List list = (List) obj;
        // A null list keeps the previous bar entries instead of clearing them.
        if (list != null) {
            this.viewModel.barEntriesLiveData.setValue(list);
        }
        return Unit.INSTANCE;
    }
}
