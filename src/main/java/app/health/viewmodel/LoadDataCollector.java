/*
 * Handles each `PagingData` emission for `BPHistoryLoadData`'s `collectLatest`. `create` stores
 * the emitted value in `data`, and `invokeSuspend` passes it to the model's `pagingSourceHandle`
 * adapter with `submitData`. That call suspends until the adapter is done with that page data or a
 * newer emission cancels it. The `label` field holds the resume point in the same 0/1 scheme as
 * the outer collector.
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
import app.recycler.ItemDiffAdapter;
import strings.StringDecoder;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.BPHistoryModel$loadData$1$1", f = "BPHistoryModel.kt", l = {37}, m = "invokeSuspend")
public final class LoadDataCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    // The `PagingData` for this invocation, set by `create` before `invokeSuspend` runs.
    public Object data;
    public final PagedRecordModel model;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            PagingData pageData = (PagingData) this.data;
            ItemDiffAdapter adapter = this.model.pagingSourceHandle;
            // Set before suspending, so a resume skips straight to returning `Unit`.
            this.label = 1;
            if (adapter.submitData(pageData, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }

    public LoadDataCollector(PagedRecordModel pagedRecordModel, Continuation<? super LoadDataCollector> continuation2) {
        super(2, (Continuation) continuation2);
        this.model = pagedRecordModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        LoadDataCollector loadDataCollector = new LoadDataCollector(this.model, (Continuation) continuation2);
        // A fresh instance per emission keeps each submit's state separate.
        loadDataCollector.data = obj;
        return (Continuation<Unit>) (Continuation) loadDataCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the emitted `PagingData`, not a `CoroutineScope`.
        return ((LoadDataCollector) (Object) create((PagingData) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
