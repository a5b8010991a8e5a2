package app.health.viewmodel;

import androidx.lifecycle.Raw_2;
import continuation.Continuation2;
import coroutinebase.ContinuationImpl;
import coroutinebase.DebugMetadata;
import coroutines.CoroutineScope;
import flows.Flow;
import flows.FlowUtils;
import format.TextFormatter;
import functions.Function1;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import measure.MeasureType;
import member.MemberRepository;
import paging.FlowWrapper;
import paging.Pager;
import paging.PagerBuilder;
import paging.PagingConfig;
import paging.SuspendMarker;
import paging.SuspendWrapper;
import results.MatchResult;
import scopes.Logger;
import strings.StringDecoder;
import sync.UserDataSyncManager;
import app.util.AppUtilsKt;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.MeasureHistoryModel$updateData$1", f = "MeasureHistoryModel.kt", l = {47, 62}, m = "invokeSuspend")
public final class UpdateDataCoroutine extends ContinuationImpl implements Function2 {
    public final ResourceListViewModel model;
    public final int pageIndex;
    public int state;

    public UpdateDataCoroutine(ResourceListViewModel model, int pageIndex, Continuation2<? super UpdateDataCoroutine> ck) {
        super(2, (Continuation2) ck);
        this.model = model;
        this.pageIndex = pageIndex;
    }

    @Override
    public final Continuation2<MatchResult> create(Object value, Continuation2<?> ck) {
        return (Continuation2<MatchResult>) (Continuation2) new UpdateDataCoroutine(model, pageIndex, (Continuation2) ck);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        return ((UpdateDataCoroutine) (Object) create((CoroutineScope) value, (Continuation2) value1)).invokeSuspend(MatchResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.SUSPENDED;
        int i = state;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    String s = StringDecoder.decode("");
                    throw new IllegalStateException(s);
                }
                AppUtilsKt.throwOnFailure(result);
                return MatchResult.INSTANCE;
            }
            AppUtilsKt.throwOnFailure(result);
        } else {
            AppUtilsKt.throwOnFailure(result);
            ResourceListViewModel sh = model;
            int index = pageIndex;
            state = 1;
            if (ResourceListViewModel.loadItems(sh, index, this) == suspended) {
                return suspended;
            }
        }
        Raw_2<String> messageLiveData = model.messageLiveData;
        TextFormatter formatter = TextFormatter.INSTANCE;
        int index = pageIndex;
        formatter.getClass();
        messageLiveData.Sa9dK(TextFormatter.format(index));
        ResourceListViewModel sh = model;
        UserDataSyncManager.instance.getClass();
        MemberRepository repo = UserDataSyncManager.appContext.get().memberRepository;
        int index1 = pageIndex;
        repo.getClass();
        int count;
        if (MeasureType.ALL.value == index1) {
            count = repo.dao.totalCount();
        } else {
            count = repo.dao.countByType(index1);
        }
        // Number of pages of 100 records, rounded up
        int pages = count % 100 == 0 ? count / 100 : count / 100 + 1;
        PagingConfig config = new PagingConfig(pages);
        int index2 = pageIndex;
        PageCountLambda pageCount = new PageCountLambda(index2);
        Function1 factory = (Object) pageCount instanceof SuspendMarker ? new FlowWrapper(pageCount) : new SuspendWrapper(pageCount, null);
        sh.flow = Pager.cachedIn(new PagerBuilder<>(factory, null, config).flow, Logger.scopeOf(model));
        ResourceListViewModel sh1 = model;
        Flow flow = sh1.flow;
        if (flow != null) {
            int index3 = pageIndex;
            NotifyPageCoroutine notify = new NotifyPageCoroutine(sh1, index3, null);
            state = 2;
            if (FlowUtils.collect(flow, notify, this) == suspended) {
                return suspended;
            }
        }
        return MatchResult.INSTANCE;
    }
}
