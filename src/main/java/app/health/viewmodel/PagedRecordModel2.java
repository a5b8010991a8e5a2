package app.health.viewmodel;
import sync.UserDataSyncManager;
import app.base.Navigator;

import kotlin.jvm.functions.Function1;

import app.paging.PagingConfig;
import app.paging.PagingFlowKt;
import app.paging.Pager;
import app.paging.PagingSourceAdapter;
import app.paging.PagingSourceMarker;
import app.paging.PagingSourceSuspend;
import app.stream.PagingFlow;
import app.scope.Logger;
import app.recycler.PagedRecordAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PagedRecordModel2 extends Navigator {

    public final PagedRecordAdapter pagingHelper;

    public final PagingFlow pagingData;

    public PagedRecordModel2() {

        int count = UserDataSyncManager.Companion.getInstance().bmiRecords.dao.getRecordCount();
        // Number of 100-record pages, rounded up
        int ceil = count % 100 == 0 ? count / 100 : (count / 100) + 1;
        PagingConfig pagingConfig = new PagingConfig(ceil);
        PagingSourceFactory factory = PagingSourceFactory.INSTANCE;
        Intrinsics.checkNotNullParameter(factory, "pagingSourceFactory");
        Function1 sourceLoader = (Object) factory instanceof PagingSourceMarker ? new PagingSourceAdapter(factory) : new PagingSourceSuspend(factory, null);
        this.pagingData = PagingFlowKt.cachedIn(new Pager<>(sourceLoader, null, pagingConfig).flow, Logger.getViewModelScope(this));
        this.pagingHelper = new PagedRecordAdapter(this);
    }

}
