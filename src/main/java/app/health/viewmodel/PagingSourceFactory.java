/*
 * Acts as the source factory for PagedRecordModel's Pager: each invoke asks the sync manager's BP
 * records DAO for a new paging source. One shared INSTANCE is created in the static block.
 */
package app.health.viewmodel;
import sync.UserDataSyncManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class PagingSourceFactory extends Lambda<Object> implements Function0<Object> {
    public static final PagingSourceFactory INSTANCE;

    @Override
    public final Object invoke() {
        Object pagingSource;
        pagingSource = UserDataSyncManager.Companion.getInstance().bpRecords.dao.pagingSource();
        return pagingSource;
    }

    public PagingSourceFactory() {
        super(0);
    }

    static {
        PagingSourceFactory pagingSourceFactory = new PagingSourceFactory();
        INSTANCE = pagingSourceFactory;
    }
}
