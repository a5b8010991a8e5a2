package app.health.viewmodel;
import sync.UserDataSyncManager;
import app.base.Navigator;
import androidx.lifecycle.ViewModelKt;

import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import kotlinx.coroutines.flow.Flow;
import app.recycler.ItemDiffAdapter;

/**
 * View model backing the paged record list.
 *
 * <p>Exposes the cached paging flow and an {@link ItemDiffAdapter} bound to this model.
 */
public final class PagedRecordModel extends Navigator {
    public final ItemDiffAdapter pagingSourceHandle;
    public final Flow pagingData;

    public PagedRecordModel() {
        int themeType = UserDataSyncManager.Companion.getInstance().bpRecords.dao.count();
        // Page size: the record count divided by 100, rounded up.
        int totalPages = themeType % 100 == 0 ? themeType / 100 : (themeType / 100) + 1;
        PagingConfig pagingConfig = new PagingConfig(100);
        PagingSourceFactory all_GValues = PagingSourceFactory.INSTANCE;

        Pager pager = new Pager(pagingConfig, null, all_GValues);
        pagingData = CachedPagingDataKt.cachedIn(pager.getFlow(), ViewModelKt.getViewModelScope(this));
        pagingSourceHandle = new ItemDiffAdapter(this);
    }
}
