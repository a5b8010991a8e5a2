package app.health.viewmodel;
import sync.UserDataSyncManager;
import app.base.Navigator;

import kotlin.jvm.functions.Function1;

import app.recycler.PagedRecordAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import kotlinx.coroutines.flow.Flow;

public final class PagedRecordModel2 extends Navigator {

    public final PagedRecordAdapter pagingHelper;

    public final Flow pagingData;

    public PagedRecordModel2() {

        int count = UserDataSyncManager.Companion.getInstance().bmiRecords.dao.count();
        // Number of 100-record pages, rounded up
        int ceil = count % 100 == 0 ? count / 100 : (count / 100) + 1;
        PagingConfig pagingConfig = new PagingConfig(100);
        BmiPagingSourceFactory factory = BmiPagingSourceFactory.INSTANCE;
        Intrinsics.checkNotNullParameter(factory, "pagingSourceFactory");
        this.pagingData = CachedPagingDataKt.cachedIn(new Pager(pagingConfig, null, factory).getFlow(), ViewModelKt.getViewModelScope(this));
        this.pagingHelper = new PagedRecordAdapter(this);
    }

}
