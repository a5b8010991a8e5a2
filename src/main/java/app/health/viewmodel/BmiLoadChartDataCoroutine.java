package app.health.viewmodel;

import app.async.ConfigHolder;
import app.async.CoroutineLauncher;
import app.async.CoroutineScope;
import app.async.continuation.Continuation2;
import app.async.internal.ContinuationImpl;
import app.async.internal.DebugMetadata;
import app.async.intrinsics.CoroutineSingletons;
import app.functions.Function2;
import app.obvalin.chart.BMIChartManager;
import app.lang.MatchResult;
import app.model.BodyProfile;
import strings.StringDecoder;
import app.util.AppUtilsKt;

import java.util.List;

/**
 * Coroutine that loads the BMI chart points and then the chart result data.
 */
@DebugMetadata(
    c = "com.health.app.obvalin.viewmodel.BMIResultModel$loadChartData$1",
    f = "BMIResultModel.kt",
    l = {102, 104},
    m = "invokeSuspend"
)
public final class BmiLoadChartDataCoroutine extends ContinuationImpl implements Function2 {
    public final List<BodyProfile> bmiRecords;
    public final BmiResultModel model;
    public Object pendingTarget;
    public int stateLabel;

    public BmiLoadChartDataCoroutine(BmiResultModel model, List<BodyProfile> list, Continuation2<? super BmiLoadChartDataCoroutine> completion) {
        super(2, (Continuation2) completion);
        this.model = model;
        this.bmiRecords = list;
    }

    @Override
    public final Continuation2<MatchResult> create(Object value, Continuation2<?> completion) {
        return (Continuation2<MatchResult>) (Continuation2) new BmiLoadChartDataCoroutine(this.model, this.bmiRecords, (Continuation2) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        return ((BmiLoadChartDataCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation2) completion)).invokeSuspend(MatchResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.SUSPENDED;
        int label = stateLabel;
        androidx.lifecycle.Raw_2 caller;
        BMIChartManager chartBuilder;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                caller = (androidx.lifecycle.Raw_2) pendingTarget;
                AppUtilsKt.throwOnFailure(value);
                caller.Sa9dK(value);
                return MatchResult.INSTANCE;
            }
            chartBuilder = (BMIChartManager) pendingTarget;
            AppUtilsKt.throwOnFailure(value);
        } else {
            AppUtilsKt.throwOnFailure(value);
            BmiResultModel model = this.model;
            model.hasLoaded = true;
            chartBuilder = model.chartBuilder;
            List<BodyProfile> list = bmiRecords;
            pendingTarget = chartBuilder;
            stateLabel = 1;
            value = chartBuilder.loadEntries(list, this);
            if (value == suspended) {
                return suspended;
            }
        }
        chartBuilder.entries = (List) value;
        BmiResultModel model = this.model;
        model.chartPoints.FuIu(model.chartBuilder.entries);
        HomeViewModel homeModel = this.model;
        caller = homeModel.chartResult;
        List<BodyProfile> list = bmiRecords;
        pendingTarget = caller;
        stateLabel = 2;
        value = CoroutineLauncher.withContext(ConfigHolder.background, new CreateBmiChartDataContinuation(list, homeModel, null), this);
        if (value == suspended) {
            return suspended;
        }
        caller.Sa9dK(value);
        return MatchResult.INSTANCE;
    }
}
