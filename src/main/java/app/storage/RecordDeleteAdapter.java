/*
 * Room adapter that binds only a DetailItem's id into the statement from createQuery; Room calls
 * bind for each item before running it.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import strings.StringDecoder;

import app.model.DetailItem;

public final class RecordDeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public RecordDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return strings.StringDecoder.decode("");
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        // Only the id is bound, so every other field of the item is ignored here.
        statement.bindLong(1, ((DetailItem)o).id);
    }
}
