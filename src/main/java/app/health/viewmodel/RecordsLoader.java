/*
 * Serves as the paging-source factory for BSHistoryModel's Pager. Each call returns a new source
 * covering all blood-sugar records when the metrics value equals RecordIds.ALL.value, and only the
 * records for that id otherwise.
 */
package app.health.viewmodel;
import sync.UserDataSyncManager;
import app.health.member.BloodSugarDataMember;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.model.BodyMetrics;
import types.RecordIds;

public final class RecordsLoader extends Lambda implements Function0 {
    public final BodyMetrics metrics;

    @Override
    public final Object invoke() {
        BloodSugarDataMember bpDao = UserDataSyncManager.Companion.getInstance().bsRecords;
        long id = this.metrics.value;
        bpDao.getClass();
        if (RecordIds.ALL.value == id) {
            return bpDao.dao.pagingSource();
        }
        return bpDao.dao.pagingSourceFor(id);
    }

    public RecordsLoader(BodyMetrics metrics) {
        super(0);
        this.metrics = metrics;
    }
}
