/*
 * Deletes BsRecord rows through Room. The statement text comes from StringDecoder.decode, and bind
 * fills its single parameter with the record's id, so no other field affects which row is removed.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.BsRecord;

import strings.StringDecoder;

public final class DeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {

    public DeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("");
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt, final Object o) {
        stmt.bindLong(1, ((BsRecord) o).id);
    }
}
