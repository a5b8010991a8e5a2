/*
 * Room update-style adapter for SummaryEntry. It binds seven arguments: the six fields in the same
 * order as ProfileInserter, then the id again.
 */
package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


import strings.StringDecoder;

import model2.SummaryEntry;

public final class ProfileReplacer extends EntityDeletionOrUpdateAdapter<Object> {
    public ProfileReplacer(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("");
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlWriter, Object obj) {
        SummaryEntry summaryEntry = (SummaryEntry) obj;
        sqlWriter.bindLong(1, summaryEntry.id);
        String str = summaryEntry.name;
        if (str == null) {
            sqlWriter.bindNull(2);
        } else {
            sqlWriter.bindString(2, str);
        }
        sqlWriter.bindLong(3, summaryEntry.requestLimit);
        sqlWriter.bindLong(4, summaryEntry.showLimit);
        sqlWriter.bindLong(5, summaryEntry.failLimit);
        sqlWriter.bindLong(6, summaryEntry.rewardLimit);
        // Slot 7 repeats the id from slot 1. The statement from createQuery must therefore take
        // seven placeholders, with the last one expecting the id.
        sqlWriter.bindLong(7, summaryEntry.id);
    }
}
