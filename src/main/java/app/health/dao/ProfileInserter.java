package app.health.dao;

import AA.HHk_2;
import AA.g5a5H_2;

import strings.StringDecoder;

import model2.SummaryEntry;

public final class ProfileInserter extends HHk_2 {
    public ProfileInserter(g5a5H_2 database) {
        super(database);
    }

    @Override
    public final String q6MTj() {
        return StringDecoder.decode("");
    }

    @Override
    public final void s5Ck(MP.zR_2 statement, Object obj) {
        SummaryEntry data = (SummaryEntry) obj;
        statement.hB(1, data.id);

        String str = data.name;
        if (str == null) {
            statement.hQ4pq(2);
        } else {
            statement.R(2, str);
        }
        statement.hB(3, data.typeId);
        statement.hB(4, data.unitId);
        statement.hB(5, data.minValue);
        statement.hB(6, data.maxValue);
    }
}
