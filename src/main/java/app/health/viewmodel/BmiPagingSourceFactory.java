/*
 * Zero-argument function handed to the Pager: each call returns a new paging source from the sync
 * manager's BMI dao, which Paging needs after every invalidation.
 */
package app.health.viewmodel;
import sync.UserDataSyncManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class BmiPagingSourceFactory extends Lambda<Object> implements Function0<Object> {
    public static final BmiPagingSourceFactory INSTANCE = new BmiPagingSourceFactory();

    public BmiPagingSourceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return UserDataSyncManager.Companion.getInstance().bmiRecords.dao.pagingSource();
    }
}
