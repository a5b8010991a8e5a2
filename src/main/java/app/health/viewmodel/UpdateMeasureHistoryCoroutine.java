/*
 * Coroutine body that refreshes the measure history for one page index: it waits for the model's
 * loadItems, shows the formatted index in messageLiveData, replaces model.flow with a new pager
 * built from PageCountLambda for that index, then collects it with collectLatest and a
 * NotifyPageCoroutine. The body can suspend twice, so progress is kept in state and invokeSuspend
 * resumes at the matching step.
 */
package app.health.viewmodel;
import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.MutableLiveData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import format.TextFormatter;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import strings.StringDecoder;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.MeasureHistoryModel$updateData$1", f = "MeasureHistoryModel.kt", l = {47, 62}, m = "invokeSuspend")
public final class UpdateMeasureHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResourceListViewModel model;
    public final int pageIndex;
    // 0 before start, 1 while loadItems is pending, 2 while the collection runs; each value is set
    // before its suspending call so a resume knows where to continue.
    public int state;

    public UpdateMeasureHistoryCoroutine(ResourceListViewModel model, int pageIndex, Continuation<? super UpdateMeasureHistoryCoroutine> ck) {
        super(2, (Continuation) ck);
        this.model = model;
        this.pageIndex = pageIndex;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> ck) {
        return (Continuation<Unit>) (Continuation) new UpdateMeasureHistoryCoroutine(model, pageIndex, (Continuation) ck);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        return ((UpdateMeasureHistoryCoroutine) (Object) create((CoroutineScope) value, (Continuation) value1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = state;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    // Any other state is a broken resume and throws.
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                // Resumed after the collection ended: only a failure remains to be checked.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            // Resumed after loadItems: checks its result, then falls through to the pager step.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            ResourceListViewModel sh = model;
            int index = pageIndex;
            state = 1;
            // If loadItems returns without suspending, the body carries on at once with state
            // already 1.
            if (ResourceListViewModel.loadItems(sh, index, this) == suspended) {
                return suspended;
            }
        }
        MutableLiveData<String> messageLiveData = model.messageLiveData;
        int index = pageIndex;
        // LiveData.setValue needs the main thread, so this coroutine must resume there.
        messageLiveData.setValue(TextFormatter.format(index));
        ResourceListViewModel sh = model;
        PagingConfig config = new PagingConfig(100);
        int index2 = pageIndex;
        PageCountLambda pageCount = new PageCountLambda(index2);
        // The pager is cached in the model's viewModelScope and stored on the model before
        // collecting; each run overwrites the previous flow.
        sh.flow = CachedPagingDataKt.cachedIn(new Pager<>(config, null, pageCount).getFlow(), ViewModelKt.getViewModelScope(model));
        ResourceListViewModel sh1 = model;
        Flow flow = sh1.flow;
        if (flow != null) {
            int index3 = pageIndex;
            NotifyPageCoroutine notify = new NotifyPageCoroutine(sh1, index3, null);
            state = 2;
            // collectLatest cancels the NotifyPageCoroutine block for older paging data as soon as
            // newer data arrives.
            if (FlowKt.collectLatest(flow, notify, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
