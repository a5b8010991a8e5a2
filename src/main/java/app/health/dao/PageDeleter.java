package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import strings.StringDecoder;
import records.PageRecord;

/**
 * Statement that binds a page record by its row id.
 */
public final class PageDeleter extends EntityDeletionOrUpdateAdapter<Object> {

    @Override
    public final void bind(SupportSQLiteStatement writer, Object obj) {
        final PageRecord _entity = (PageRecord) obj;
        writer.bindLong(1, _entity.rowId);
    }

    public PageDeleter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("");
    }
}
