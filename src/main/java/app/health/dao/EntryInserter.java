package app.health.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import strings.StringDecoder;
import records.NoteRecord;

/**
 * Inserts note records.
 */
public final class EntryInserter extends EntityInsertionAdapter<Object> {

    @Override
    public final void bind(SupportSQLiteStatement writer, Object obj) {
        final NoteRecord _entity = (NoteRecord) obj;
        writer.bindLong(1, _entity.id);
        if (_entity.text == null) {
            writer.bindNull(2);
        } else {
            writer.bindString(2, _entity.text);
        }
    }

    public EntryInserter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode(
                ""
        );
    }
}
