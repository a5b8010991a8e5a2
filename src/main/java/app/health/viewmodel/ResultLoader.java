package app.health.viewmodel;

import strings.StringDecoder;

import java.util.List;

import app.obvalin.chart.BMIChartManager;
import app.obvalin.chart.BMIChartSelectionTask;
import app.util.AppUtilsKt;

@suspending.DebugMetadata(c = "", f = "BMIResultModel.kt", l = 124, m = "invokeSuspend")
public final class ResultLoader extends suspending.ContinuationImpl implements functions.Function2 {
    public int state;
    public final BmiResultModel model;
    public final chartdata.ChartHighlight highlight;
    public final int mode;

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspendResult;
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = state;
        if (i == 0) {
            AppUtilsKt.throwOnFailure(obj);
            BMIChartManager bMIChartManager = model.chartBuilder;
            chartdata.ChartHighlight chartHighlight = highlight;
            int selectedMode = mode;
            state = 1;
            bMIChartManager.getClass();
            suspendResult = coroutinecore.CoroutineLauncher.withContext(coroutinecore.ConfigHolder.BACKGROUND,
                    new BMIChartSelectionTask(chartHighlight, bMIChartManager, selectedMode, null), this);
            if (suspendResult == coroutineSingletons)
                return coroutineSingletons;
        } else {
            if (i != 1)
                throw new IllegalStateException(strings.StringDecoder.decode(""));
            AppUtilsKt.throwOnFailure(obj);
            suspendResult = obj;
        }
        List list = (List) suspendResult;
        if (list != null)
            model.chartPoints.Sa9dK(list);
        return base.MatchResult.INSTANCE;
    }

    public ResultLoader(BmiResultModel bmiResultModel, chartdata.ChartHighlight chartHighlight, int i, continuations.Continuation2<? super ResultLoader> continuation) {
        super(2, (continuations.Continuation2) continuation);
        model = bmiResultModel;
        highlight = chartHighlight;
        mode = i;
    }

    @Override
    public final continuations.Continuation2<base.MatchResult> create(Object obj,
                                                                      continuations.Continuation2<?> completion) {
        return (continuations.Continuation2) new ResultLoader(model, highlight, mode, (continuations.Continuation2) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResultLoader) create((coroutinecore.CoroutineScope) obj, (continuations.Continuation2) obj2))
                .invokeSuspend(base.MatchResult.INSTANCE);
    }
}
