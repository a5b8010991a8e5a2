/*
 * Coroutine body that hands a PagingData value to the model's adapter. Once submission completes,
 * it stores the page index in the model's count and refreshes the whole adapter only when that
 * index changed. create keeps the incoming PagingData in result, and invoke passes it in through
 * create, so each run works on its own copy. invokeSuspend suspends inside submitData and resumes
 * in state 1.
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
import strings.StringDecoder;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.MeasureHistoryModel$updateData$1$2", f = "MeasureHistoryModel.kt", l = 63, m = "invokeSuspend")
public final class NotifyPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResourceListViewModel val$model;
    public final int val$pageIndex;
    public int state;
    /**
     * PagingData passed to create; it is read only on the first run, in state 0.
     */
    public Object result;

    public NotifyPageCoroutine(ResourceListViewModel model, int pageIndex, Continuation<? super NotifyPageCoroutine> ck) {
        super(2, (Continuation) ck);
        val$model = model;
        val$pageIndex = pageIndex;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> ck) {
        NotifyPageCoroutine coroutine = new NotifyPageCoroutine(val$model, val$pageIndex, (Continuation) ck);
        coroutine.result = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        return ((NotifyPageCoroutine) (Object) create((PagingData) value, (Continuation) value1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = state;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(value);
        } else {
            ResultKt.throwOnFailure(value);
            PagingData pagingData = (PagingData) result;
            ListHelper differ = val$model.adapter;
            // Set before submitData so that a resumption skips straight to the count check.
            state = 1;
            if (differ.submitData(pagingData, this) == suspended) {
                return suspended;
            }
        }
        ResourceListViewModel sh = val$model;
        int count = sh.count;
        int newValue = val$pageIndex;
        // Refresh only on change: a count of 3 with pageIndex 3 does nothing, while pageIndex 4
        // stores 4 and calls notifyDataSetChanged.
        if (count != newValue) {
            sh.count = newValue;
            sh.adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
