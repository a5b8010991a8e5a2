package app.health.dao;

import AA.g5a5H_2;
import AA.s5Ck_2;

import strings.StringDecoder;

import model2.SummaryEntry;

public final class ProfileReplacer extends s5Ck_2 {
    public ProfileReplacer(g5a5H_2 database) {
        super(database);
    }

    @Override
    public final String q6MTj() {
        return StringDecoder.decode("");
    }

    @Override
    public final void s5Ck(MP.zR_2 sqlWriter, Object obj) {
        SummaryEntry summaryEntry = (SummaryEntry) obj;
        sqlWriter.hB(1, summaryEntry.id);
        String str = summaryEntry.name;
        if (str == null) {
            sqlWriter.hQ4pq(2);
        } else {
            sqlWriter.R(2, str);
        }
        sqlWriter.hB(3, summaryEntry.typeId);
        sqlWriter.hB(4, summaryEntry.unitId);
        sqlWriter.hB(5, summaryEntry.minValue);
        sqlWriter.hB(6, summaryEntry.maxValue);
        sqlWriter.hB(7, summaryEntry.id);
    }
}
