/*
 * Runs the coroutine body that feeds BmiHistoryModel's paging flow into its adapter. In state 0 it
 * collects viewModel.pagingData with collectLatest and hands each emission to a fresh
 * BmiHistoryLoaderStep bound to the same model. create builds a new instance for each invocation,
 * so every run keeps its own label, and invoke then drives invokeSuspend. The method returns Unit
 * only once collection ends; while the flow stays active it stays suspended.
 */
package app.health.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import strings.StringDecoder;

/**
 * 数据加载协程
 */
@DebugMetadata(c = "com.health.app.obvalin.viewmodel.BMIHistoryModel$loadData$1", f = "BMIHistoryModel.kt", l = { 37 }, m = "invokeSuspend")
public final class BmiHistoryLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    // Resume point of the state machine: 0 before collection starts, 1 after collectLatest has
    // suspended and resumed. Any other value reaches the default branch and throws.
    public int label;
    public final BmiHistoryModel viewModel;

    public BmiHistoryLoader(BmiHistoryModel viewModel, Continuation<? super BmiHistoryLoader> $completion) {
        super(2, (Continuation) $completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new BmiHistoryLoader(viewModel, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BmiHistoryLoader) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                BmiHistoryModel model = viewModel;
                Flow pagingData = model.pagingData;
                BmiHistoryLoaderStep step = new BmiHistoryLoaderStep(model, null);
                // Set before the suspending call so that, when collectLatest resumes this
                // continuation, invokeSuspend enters case 1 instead of starting collection again.
                // collectLatest also cancels a step that is still running when a newer value
                // arrives.
                label = 1;
                // 对分页数据进行collectLatest操作，每次收到新的数据时都会调用step。
                if (FlowKt.collectLatest(pagingData, step, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;

            case 1:
                ResultKt.throwOnFailure($result);
                break;

            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        return Unit.INSTANCE;
    }

}
