/*
 * Drives paging for a blood pressure history screen. It collects the model's `pagingData` flow
 * with `collectLatest` and hands each emitted `PagingData` to a `LoadDataCollector`, which submits
 * it to the model's adapter. Because `collectLatest` is used, a newer emission cancels a submit
 * that is still running for the previous one. The `label` field is the resume point: 0 starts
 * collection, 1 resumes after it ends, and any other value throws.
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

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.BPHistoryModel$loadData$1", f = "BPHistoryModel.kt", l = {36}, m = "invokeSuspend")
public final class BPHistoryLoadData extends SuspendLambda implements Function2<Object, Object, Object> {
    // Resume point: 0 before the first run, and 1 once collection has started.
    public int label;
    public final PagedRecordModel model;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Resumed call: collection has already finished or failed, so this only rethrows a failure
        // carried in `obj`.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            Flow pagingData = this.model.pagingData;
            LoadDataCollector loadDataCollector = new LoadDataCollector(this.model, null);
            // The label is set before the call so that a suspended run resumes in the label 1
            // branch instead of starting a second collection.
            this.label = 1;
            // A suspended collection returns the marker; the coroutine machinery calls
            // `invokeSuspend` again with the result when the flow completes.
            if (FlowKt.collectLatest(pagingData, loadDataCollector, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }

    public BPHistoryLoadData(PagedRecordModel pagedRecordModel, Continuation<? super BPHistoryLoadData> continuation2) {
        // Arity 2 matches the (scope, continuation) shape of `Function2`.
        super(2, (Continuation) continuation2);
        this.model = pagedRecordModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Each launch gets a fresh instance, so `label` is never shared between runs.
        return (Continuation<Unit>) (Continuation) new BPHistoryLoadData(this.model, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BPHistoryLoadData) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
