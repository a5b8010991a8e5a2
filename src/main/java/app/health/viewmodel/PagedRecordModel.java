package app.health.viewmodel;
import sync.UserDataSyncManager;
import app.base.Navigator;
import androidx.lifecycle.ViewModelKt;

import app.flow.DataFlow;
import app.paging.BlockingFactoryAdapter;
import app.paging.Pager;
import app.paging.PagingCache;
import app.paging.PagingConfig;
import app.paging.SuspendingFactoryAdapter;
import app.paging.SuspendingSourceFactory;
import app.recycler.ItemDiffAdapter;

/**
 * View model backing the paged record list.
 *
 * <p>Exposes the cached paging flow and an {@link ItemDiffAdapter} bound to this model.
 */
public final class PagedRecordModel extends Navigator {
    public final ItemDiffAdapter pagingSourceHandle;
    public final DataFlow pagingData;

    public PagedRecordModel() {
        int themeType = UserDataSyncManager.Companion.getInstance().bpRecords.dao.count();
        // Page size: the record count divided by 100, rounded up.
        int totalPages = themeType % 100 == 0 ? themeType / 100 : (themeType / 100) + 1;
        PagingConfig pagingConfig = new PagingConfig(totalPages);
        PagingSourceFactory all_GValues = PagingSourceFactory.INSTANCE;

        Pager pager = new Pager((Object) all_GValues instanceof SuspendingSourceFactory
                ? new SuspendingFactoryAdapter(all_GValues)
                : new BlockingFactoryAdapter(all_GValues, null), null, pagingConfig);
        pagingData = PagingCache.cachedIn(pager.flow, ViewModelKt.getViewModelScope(this));
        pagingSourceHandle = new ItemDiffAdapter(this);
    }
}
