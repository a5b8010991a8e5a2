/*
 * Recomputes the BMI chart points for a highlighted chart entry and a mode. It runs a
 * BMIChartSelectionTask from the model's chart builder on the IO dispatcher, and when the task
 * returns a non-null list it sets that list on the model's chartPoints. state is 0 on the first
 * run and 1 after the task resumes it; any other state is rejected.
 */
package app.health.viewmodel;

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

import app.obvalin.chart.BMIChartManager;
import app.obvalin.chart.BMIChartSelectionTask;

@DebugMetadata(c = "", f = "BMIResultModel.kt", l = 124, m = "invokeSuspend")
public final class ResultLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final BmiResultModel model;
    public final Entry highlight;
    public final int mode;

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspendResult;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = state;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            BMIChartManager bMIChartManager = model.chartBuilder;
            Entry chartHighlight = highlight;
            int selectedMode = mode;
            // state is set before the suspending call, so a resume lands in the else branch with
            // the task's result in obj.
            state = 1;
            bMIChartManager.getClass();
            suspendResult = BuildersKt.withContext(Dispatchers.getIO(),
                    new BMIChartSelectionTask(chartHighlight, bMIChartManager, selectedMode, null), this);
            if (suspendResult == coroutineSingletons)
                return coroutineSingletons;
        } else {
            if (i != 1)
                throw new IllegalStateException(strings.StringDecoder.decode(""));
            ResultKt.throwOnFailure(obj);
            suspendResult = obj;
        }
        List list = (List) suspendResult;
        // A null result leaves chartPoints unchanged, so the chart keeps its previous points.
        if (list != null)
            model.chartPoints.setValue(list);
        return Unit.INSTANCE;
    }

    public ResultLoader(BmiResultModel bmiResultModel, Entry chartHighlight, int i, Continuation<? super ResultLoader> continuation) {
        super(2, (Continuation) continuation);
        model = bmiResultModel;
        highlight = chartHighlight;
        mode = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj,
                                                                      Continuation<?> completion) {
        // model, highlight and mode are copied into a fresh instance; the scope argument is not
        // kept.
        return (Continuation) new ResultLoader(model, highlight, mode, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResultLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }
}
