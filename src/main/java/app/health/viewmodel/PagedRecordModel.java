package app.health.viewmodel;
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
        PagingConfig pagingConfig = new PagingConfig(100);
        PagingSourceFactory sourceFactory = PagingSourceFactory.INSTANCE;

        Pager pager = new Pager(pagingConfig, null, sourceFactory);
        pagingData = CachedPagingDataKt.cachedIn(pager.getFlow(), ViewModelKt.getViewModelScope(this));
        pagingSourceHandle = new ItemDiffAdapter(this);
    }
}
