package app.health.viewmodel;

import continuation.Continuation2;
import core.VoidResult;
import coroutines.TaskScope;
import flow.DataStream;
import flow.FlowCollectors;
import functions.Lambda2;
import intrinsics.SuspendMarker;
import lambdas.SuspendBlock;
import lambdas.SuspendDebugInfo;
import strings.StringDecoder;
import app.util.AppUtilsKt;

/**
 * 数据加载协程
 */
@SuspendDebugInfo(c = "com.health.app.obvalin.viewmodel.BMIHistoryModel$loadData$1", f = "BMIHistoryModel.kt", l = { 37 }, m = "invokeSuspend")
public final class BmiHistoryLoader extends SuspendBlock implements Lambda2 {
    public int label;
    public final PagedRecordModel2 viewModel;

    public BmiHistoryLoader(PagedRecordModel2 viewModel, Continuation2<? super BmiHistoryLoader> $completion) {
        super(2, (Continuation2) $completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation2<VoidResult> create(Object value, Continuation2<?> $completion) {
        return (Continuation2<VoidResult>) (Continuation2) new BmiHistoryLoader(viewModel, (Continuation2) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BmiHistoryLoader) (Object) create((TaskScope) p1, (Continuation2) p2)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        SuspendMarker coroutineSingletons = SuspendMarker.SUSPENDED;
        switch (this.label) {
            case 0:
                AppUtilsKt.throwOnFailure($result);
                PagedRecordModel2 model = viewModel;
                DataStream pagingData = model.pagingData;
                BmiHistoryLoaderStep step = new BmiHistoryLoaderStep(model, null);
                label = 1;
                // 对分页数据进行collectLatest操作，每次收到新的数据时都会调用step。
                if (FlowCollectors.collectLatest(pagingData, step, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;

            case 1:
                AppUtilsKt.throwOnFailure($result);
                break;

            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        return VoidResult.INSTANCE;
    }

}
