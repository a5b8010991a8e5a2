package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import strings.StringDecoder;
import model2.HttpRecord;

/**
 * Statement that binds a record by its timestamp.
 */
public final class ItemDeleter extends EntityDeletionOrUpdateAdapter<Object> {

    @Override
    public final void bind(SupportSQLiteStatement writer, Object obj) {
        final HttpRecord _entity = (HttpRecord) obj;
        writer.bindLong(1, _entity.timestamp);
    }

    public ItemDeleter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("");
    }
}
