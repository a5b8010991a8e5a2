/*
 * Runs a two-step suspending load for a BmiResultModel. It marks the model loaded, has its
 * BMIChartManager build chart data sets from the given records and posts them to chartPoints, then
 * builds pie data on the IO dispatcher and sets it on pieChartData. invoke starts a fresh copy
 * made by create. invokeSuspend runs again each time a suspended call resumes, and stateLabel and
 * pendingTarget tell it where to continue.
 */
package app.health.viewmodel;

import androidx.lifecycle.MutableLiveData;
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

import app.obvalin.chart.BMIChartManager;
import app.model.BodyProfile;
import strings.StringDecoder;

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
public final class BmiLoadChartDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<BodyProfile> bmiRecords;
    public final BmiResultModel model;
    // Keeps across a suspension the object the next step needs: the chart manager while chart data
    // is built, then the pie LiveData while pie data is built.
    public Object pendingTarget;
    // 0 means not started, 1 resumes after createChartData and 2 resumes after the pie data build;
    // any other value makes invokeSuspend throw.
    public int stateLabel;

    public BmiLoadChartDataCoroutine(BmiResultModel model, List<BodyProfile> list, Continuation<? super BmiLoadChartDataCoroutine> completion) {
        super(2, (Continuation) completion);
        this.model = model;
        this.bmiRecords = list;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new BmiLoadChartDataCoroutine(this.model, this.bmiRecords, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        return ((BmiLoadChartDataCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = stateLabel;
        MutableLiveData caller;
        BMIChartManager chartBuilder;
        // Locals are empty on resume, so each resumed branch restores its object from
        // pendingTarget and rethrows a failed result through throwOnFailure before using value.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                caller = (MutableLiveData) pendingTarget;
                ResultKt.throwOnFailure(value);
                caller.setValue(value);
                return Unit.INSTANCE;
            }
            chartBuilder = (BMIChartManager) pendingTarget;
            ResultKt.throwOnFailure(value);
        } else {
            ResultKt.throwOnFailure(value);
            BmiResultModel model = this.model;
            model.hasLoaded = true;
            chartBuilder = model.chartBuilder;
            List<BodyProfile> list = bmiRecords;
            // pendingTarget and stateLabel are set before the call so that a suspended
            // createChartData resumes into the label 1 branch with the same manager.
            pendingTarget = chartBuilder;
            stateLabel = 1;
            value = chartBuilder.createChartData(list, this);
            if (value == suspended) {
                return suspended;
            }
        }
        // Reached either directly, when createChartData returns without suspending, or from the
        // label 1 branch after it resumes; value is the built list in both cases.
        chartBuilder.chartDataSets = (List) value;
        BmiResultModel model = this.model;
        model.chartPoints.postValue(model.chartBuilder.chartDataSets);
        HomeViewModel homeModel = this.model;
        caller = homeModel.pieChartData;
        List<BodyProfile> list = bmiRecords;
        pendingTarget = caller;
        stateLabel = 2;
        value = BuildersKt.withContext(Dispatchers.getIO(), new BmiPieDataBuilder(list, homeModel, null), this);
        if (value == suspended) {
            return suspended;
        }
        caller.setValue(value);
        return Unit.INSTANCE;
    }
}
