package app.health.dao;

import AA.g5a5H_2;
import AA.s5Ck_2;

import strings.StringDecoder;

import model2.TraceRecord;

public final class IntakeDeleter extends s5Ck_2 {
    public IntakeDeleter(g5a5H_2 database) {
        super(database);
    }

    @Override
    public final String q6MTj() {
        return StringDecoder.decode("");
    }

    @Override
    public final void s5Ck(MP.zR_2 sqlWriter, Object obj) {
        sqlWriter.hB(1, ((TraceRecord) obj).timestamp);
    }
}
