package app.health.viewmodel;

import continuation.Continuation2;
import core.VoidResult;
import functions.Lambda2;
import intrinsics.SuspendMarker;
import lambdas.SuspendBlock;
import lambdas.SuspendDebugInfo;
import paging.PageSnapshot;
import paging.PagingHelper;
import strings.StringDecoder;
import app.util.AppUtilsKt;

@SuspendDebugInfo(c = "com.health.app.obvalin.viewmodel.BMIHistoryModel$loadData$1$1", f = "BMIHistoryModel.kt", l = { 38 }, m = "invokeSuspend")
public final class BmiHistoryLoaderStep extends SuspendBlock implements Lambda2 {
    public Object L$0;
    public int label;
    public final PagedRecordModel2 viewModel;

    public BmiHistoryLoaderStep(PagedRecordModel2 viewModel, Continuation2<? super BmiHistoryLoaderStep> $completion) {
        super(2, (Continuation2) $completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation2<VoidResult> create(Object value, Continuation2<?> $completion) {
        BmiHistoryLoaderStep cont = new BmiHistoryLoaderStep(this.viewModel, (Continuation2) $completion);
        cont.L$0 = value;
        return (Continuation2<VoidResult>) (Continuation2) cont;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BmiHistoryLoaderStep) (Object) create((PageSnapshot) p1, (Continuation2) p2)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        SuspendMarker coroutineSingletons = SuspendMarker.SUSPENDED;
        switch (this.label) {
            case 0:
                AppUtilsKt.throwOnFailure($result);
                PageSnapshot value = (PageSnapshot) this.L$0;
                PagingHelper helper = this.viewModel.pagingHelper;
                this.label = 1;
                if (helper.submit(value, this) == coroutineSingletons) {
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
