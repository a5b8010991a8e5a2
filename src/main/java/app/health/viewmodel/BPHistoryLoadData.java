package app.health.viewmodel;

import app.continuation.Continuation2;
import app.coroutines.ContinuationImpl;
import app.coroutines.DebugMetadata;
import app.flow.Flow;
import app.flow.Flows;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.lang.Unit;
import app.scope.CoroutineScope;
import strings.StringDecoder;
import app.util.AppUtilsKt;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.BPHistoryModel$loadData$1", f = "BPHistoryModel.kt", l = {36}, m = "invokeSuspend")
public final class BPHistoryLoadData extends ContinuationImpl implements Function2 {
    public int label;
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
            Flow pagingData = this.model.pagingData;
            LoadDataCollector loadDataCollector = new LoadDataCollector(this.model, null);
            this.label = 1;
            if (Flows.collect(pagingData, loadDataCollector, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }

    public BPHistoryLoadData(PagedRecordModel pagedRecordModel, Continuation2<? super BPHistoryLoadData> continuation2) {
        super(2, (Continuation2) continuation2);
        this.model = pagedRecordModel;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation2) {
        return (Continuation2<Unit>) (Continuation2) new BPHistoryLoadData(this.model, (Continuation2) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BPHistoryLoadData) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
