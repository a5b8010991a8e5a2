/*
 * Room adapter that RecordDaoImpl.delete uses to remove one ListItem. bind casts the entity and
 * binds only its id, as parameter 1 of the statement text that createQuery gets from
 * StringDecoder.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ListItem;
import strings.StringDecoder;

public final class DeleteRecordStatement extends EntityDeletionOrUpdateAdapter<Object> {
    public DeleteRecordStatement(final RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("");
    }

    @Override
    public final void bind(final SupportSQLiteStatement writer, final Object obj) {
        // The cast throws ClassCastException for anything other than a ListItem, even though the
        // adapter is typed on Object.
        final ListItem e = (ListItem)obj;
        writer.bindLong(1, e.id);
    }
}
