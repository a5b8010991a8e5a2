/*
 * View model that exposes BMI records as a paged Flow, 100 items a page, loaded from the sync
 * manager's dao through BmiPagingSourceFactory, plus a PagedRecordAdapter built with this model.
 */
package app.health.viewmodel;
import app.base.Navigator;

import kotlin.jvm.functions.Function1;

import app.recycler.PagedRecordAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import kotlinx.coroutines.flow.Flow;

public final class BmiHistoryModel extends Navigator {

    public final PagedRecordAdapter pagingHelper;

    public final Flow pagingData;

    public BmiHistoryModel() {

        PagingConfig pagingConfig = new PagingConfig(100);
        BmiPagingSourceFactory factory = BmiPagingSourceFactory.INSTANCE;
        Intrinsics.checkNotNullParameter(factory, "pagingSourceFactory");
        // cachedIn keeps loaded pages in viewModelScope, so collectors that come back after a
        // configuration change reuse them instead of loading again.
        this.pagingData = CachedPagingDataKt.cachedIn(new Pager(pagingConfig, null, factory).getFlow(), ViewModelKt.getViewModelScope(this));
        this.pagingHelper = new PagedRecordAdapter(this);
    }

}
