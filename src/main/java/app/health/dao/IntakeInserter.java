package app.health.dao;

import AA.HHk_2;
import AA.g5a5H_2;

import strings.StringDecoder;

import model2.TraceRecord;

public final class IntakeInserter extends HHk_2 {
    public IntakeInserter(g5a5H_2 database) {
        super(database);
    }

    @Override
    public final String q6MTj() {
        return StringDecoder.decode("");
    }

    @Override
    public final void s5Ck(MP.zR_2 sqlWriter, Object obj) {
        TraceRecord traceRecord = (TraceRecord) obj;
        sqlWriter.hB(1, traceRecord.timestamp);
        String str = traceRecord.category;
        if (str == null) {
            sqlWriter.hQ4pq(2);
        } else {
            sqlWriter.R(2, str);
        }
        String str2 = traceRecord.name;
        if (str2 == null) {
            sqlWriter.hQ4pq(3);
        } else {
            sqlWriter.R(3, str2);
        }
        sqlWriter.hB(4, traceRecord.level);
        sqlWriter.hB(5, traceRecord.durationMs);
        String str3 = traceRecord.details;
        if (str3 == null) {
            sqlWriter.hQ4pq(6);
        } else {
            sqlWriter.R(6, str3);
        }
    }
}
