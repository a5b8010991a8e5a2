package app.health.viewmodel;

import app.continuation.Continuation2;
import app.coroutines.ContinuationImpl;
import app.coroutines.DebugMetadata;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.lang.Unit;
import app.paging.PageData;
import app.paging.PageDataAdapter;
import strings.StringDecoder;
import app.util.AppUtilsKt;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.BPHistoryModel$loadData$1$1", f = "BPHistoryModel.kt", l = {37}, m = "invokeSuspend")
public final class LoadDataCollector extends ContinuationImpl implements Function2 {
    public int label;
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
            AppUtilsKt.throwOnFailure(obj);
        } else {
            AppUtilsKt.throwOnFailure(obj);
            PageData pageData = (PageData) this.data;
            PageDataAdapter adapter = this.model.pagingSourceHandle;
            this.label = 1;
            if (adapter.submitData(pageData, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }

    public LoadDataCollector(PagedRecordModel pagedRecordModel, Continuation2<? super LoadDataCollector> continuation2) {
        super(2, (Continuation2) continuation2);
        this.model = pagedRecordModel;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation2) {
        LoadDataCollector loadDataCollector = new LoadDataCollector(this.model, (Continuation2) continuation2);
        loadDataCollector.data = obj;
        return (Continuation2<Unit>) (Continuation2) loadDataCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadDataCollector) (Object) create((PageData) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
