package app.health.member;

import app.storage.BloodSugarDao;
import kotlin.coroutines.Continuation;
import types.RecordIds;

/** The blood-sugar readings' holder. */
public final class BloodSugarDataMember {
    public final BloodSugarDao dao;

    public BloodSugarDataMember(BloodSugarDao dao) {
        this.dao = dao;
    }

    /** The number of readings under the condition, or of all of them for RecordIds.ALL. */
    public final Object countRecords(long conditionId, Continuation<? super Integer> continuation) {
        return conditionId == RecordIds.ALL.id ? dao.count() : dao.countByMember(conditionId);
    }
}
