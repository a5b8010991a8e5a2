/*
 * Room insert adapter that writes one TraceRecord per execution. It binds six fields to slots 1 to
 * 6 in this order: timestamp, category, name, level, durationMs, details.
 */
package app.health.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


import strings.StringDecoder;

import model2.TraceRecord;

public final class IntakeInserter extends EntityInsertionAdapter<Object> {
    public IntakeInserter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("");
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlWriter, Object obj) {
        // Any object other than a TraceRecord throws ClassCastException here.
        TraceRecord traceRecord = (TraceRecord) obj;
        sqlWriter.bindLong(1, traceRecord.timestamp);
        String str = traceRecord.category;
        // Each of the three string fields may be null and is then bound with bindNull, because
        // bindString does not accept null.
        if (str == null) {
            sqlWriter.bindNull(2);
        } else {
            sqlWriter.bindString(2, str);
        }
        String str2 = traceRecord.name;
        if (str2 == null) {
            sqlWriter.bindNull(3);
        } else {
            sqlWriter.bindString(3, str2);
        }
        // The int level is widened to long for binding.
        sqlWriter.bindLong(4, traceRecord.level);
        sqlWriter.bindLong(5, traceRecord.durationMs);
        String str3 = traceRecord.details;
        if (str3 == null) {
            sqlWriter.bindNull(6);
        } else {
            sqlWriter.bindString(6, str3);
        }
    }
}
