package app.health.viewmodel;

import continuation.Continuation2;
import coroutinebase.ContinuationImpl;
import coroutinebase.DebugMetadata;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import paging.Differ;
import paging.PagingData;
import results.MatchResult;
import strings.StringDecoder;
import app.util.AppUtilsKt;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.MeasureHistoryModel$updateData$1$2", f = "MeasureHistoryModel.kt", l = 63, m = "invokeSuspend")
public final class NotifyPageCoroutine extends ContinuationImpl implements Function2 {
    public final ResourceListViewModel val$model;
    public final int val$pageIndex;
    public int state;
    public Object result;

    public NotifyPageCoroutine(ResourceListViewModel model, int pageIndex, Continuation2<? super NotifyPageCoroutine> ck) {
        super(2, (Continuation2) ck);
        val$model = model;
        val$pageIndex = pageIndex;
    }

    @Override
    public final Continuation2<MatchResult> create(Object value, Continuation2<?> ck) {
        NotifyPageCoroutine coroutine = new NotifyPageCoroutine(val$model, val$pageIndex, (Continuation2) ck);
        coroutine.result = value;
        return (Continuation2<MatchResult>) (Continuation2) coroutine;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        return ((NotifyPageCoroutine) (Object) create((PagingData) value, (Continuation2) value1)).invokeSuspend(MatchResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.SUSPENDED;
        int i = state;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            AppUtilsKt.throwOnFailure(value);
        } else {
            AppUtilsKt.throwOnFailure(value);
            PagingData pagingData = (PagingData) result;
            Differ differ = val$model.adapter;
            state = 1;
            if (differ.submitData(pagingData, this) == suspended) {
                return suspended;
            }
        }
        ResourceListViewModel sh = val$model;
        int count = sh.count;
        int newValue = val$pageIndex;
        if (count != newValue) {
            sh.count = newValue;
            sh.adapter.notifyDataSetChanged();
        }
        return MatchResult.INSTANCE;
    }
}
