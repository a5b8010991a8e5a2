/*
 * Room delete adapter for SummaryEntry rows. bind fills the single argument of the statement from
 * createQuery with the entry's id.
 */
package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


import strings.StringDecoder;

import model2.SummaryEntry;

public final class ProfileDeleter extends EntityDeletionOrUpdateAdapter<Object> {
    public ProfileDeleter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("");
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlWriter, Object obj) {
        // The cast means any object other than a SummaryEntry throws ClassCastException.
        sqlWriter.bindLong(1, ((SummaryEntry) obj).id);
    }
}
