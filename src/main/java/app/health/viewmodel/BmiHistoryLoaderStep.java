/*
 * Handles one PagingData emitted by the model's paging flow. create stores the emission in L$0,
 * and invokeSuspend reads it in state 0 and suspends on viewModel.pagingHelper.submitData until
 * the adapter has taken it. State 1 only rethrows a failure from that call. Because
 * BmiHistoryLoader runs this under collectLatest, a newer emission cancels a submit that is still
 * in progress.
 */
package app.health.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.paging.PagingData;
import app.recycler.PagedRecordAdapter;
import strings.StringDecoder;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.BMIHistoryModel$loadData$1$1", f = "BMIHistoryModel.kt", l = { 38 }, m = "invokeSuspend")
public final class BmiHistoryLoaderStep extends SuspendLambda implements Function2<Object, Object, Object> {
    // Carries the emitted value from create into invokeSuspend, because invoke passes Unit as the
    // resume result rather than the data itself.
    public Object L$0;
    public int label;
    public final BmiHistoryModel viewModel;

    public BmiHistoryLoaderStep(BmiHistoryModel viewModel, Continuation<? super BmiHistoryLoaderStep> $completion) {
        super(2, (Continuation) $completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        BmiHistoryLoaderStep cont = new BmiHistoryLoaderStep(this.viewModel, (Continuation) $completion);
        cont.L$0 = value;
        return (Continuation<Unit>) (Continuation) cont;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BmiHistoryLoaderStep) (Object) create((PagingData) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                PagingData value = (PagingData) this.L$0;
                PagedRecordAdapter helper = this.viewModel.pagingHelper;
                // Set to 1 before submitData, so a resumed call skips re-reading L$0 and just
                // completes.
                this.label = 1;
                if (helper.submitData(value, this) == coroutineSingletons) {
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
