package app.health.member;

import app.storage.HeartRateDao;
import kotlin.coroutines.Continuation;
import measure.MeasureType;

import java.util.ArrayList;

/** The heart-rate measurements' holder. */
public final class HeartRateMember {
    public final HeartRateDao dao;

    public HeartRateMember(HeartRateDao dao) {
        this.dao = dao;
    }

    /** The number of measurements of the type, or of all of them for MeasureType.ALL. */
    public final Object countRecords(int type, Continuation<? super Integer> continuation) {
        return type == MeasureType.ALL.value ? dao.totalCount() : dao.countByType(type);
    }

    /** The measurements of the type, or all of them for MeasureType.ALL. */
    public final Object loadRecords(int type, Continuation<? super ArrayList> continuation) {
        return type == MeasureType.ALL.value ? dao.getAll() : dao.findByType(type);
    }
}
