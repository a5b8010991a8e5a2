/*
 * Callback that returns a paging source from the heart-rate DAO: one over all records when type
 * equals MeasureType.ALL's value, otherwise one limited to that type.
 */
package app.health.viewmodel;
import sync.UserDataSyncManager;
import app.health.member.HeartRateMember;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import measure.MeasureType;

public final class PageCountLambda extends Lambda implements Function0 {
    public final int type;

    public PageCountLambda(int type) {
        super(0);
        this.type = type;
    }

    @Override
    public final Object invoke() {
        HeartRateMember repo = UserDataSyncManager.Companion.getInstance().heartRate;
        int t = type;
        // Throws NullPointerException if there is no heart-rate member.
        repo.getClass();
        return MeasureType.ALL.value == t ? repo.dao.pagingSource() : repo.dao.pagingSourceFor(t);
    }
}
