/*
 * Room delete adapter for TraceRecord rows. createQuery supplies the statement text, and bind
 * fills its one argument from the record's timestamp.
 */
package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


import strings.StringDecoder;

import model2.TraceRecord;

public final class IntakeDeleter extends EntityDeletionOrUpdateAdapter<Object> {
    public IntakeDeleter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("");
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlWriter, Object obj) {
        // The unchecked cast means any object other than a TraceRecord throws ClassCastException.
        sqlWriter.bindLong(1, ((TraceRecord) obj).timestamp);
    }
}
