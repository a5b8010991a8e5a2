package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import strings.StringDecoder;
import records.NoteRecord;

/**
 * Statement that binds a note record by its id.
 */
public final class EntryDeleter extends EntityDeletionOrUpdateAdapter<Object> {

    @Override
    public final void bind(SupportSQLiteStatement writer, Object obj) {
        final NoteRecord _entity = (NoteRecord) obj;
        writer.bindLong(1, _entity.id);
    }

    public EntryDeleter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("");
    }
}
