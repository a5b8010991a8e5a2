package app.health.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import strings.StringDecoder;
import model2.HttpRecord;

/**
 * Inserts records with all six columns bound.
 */
public final class ItemInserter extends EntityInsertionAdapter<Object> {

    @Override
    public final void bind(SupportSQLiteStatement writer, Object obj) {
        final HttpRecord _entity = (HttpRecord) obj;
        writer.bindLong(1, _entity.timestamp);
        if (_entity.source == null) {
            writer.bindNull(2);
        } else {
            writer.bindString(2, _entity.source);
        }
        if (_entity.kind == null) {
            writer.bindNull(3);
        } else {
            writer.bindString(3, _entity.kind);
        }
        if (_entity.path == null) {
            writer.bindNull(4);
        } else {
            writer.bindString(4, _entity.path);
        }
        if (_entity.query == null) {
            writer.bindNull(5);
        } else {
            writer.bindString(5, _entity.query);
        }
        if (_entity.body == null) {
            writer.bindNull(6);
        } else {
            writer.bindString(6, _entity.body);
        }
    }

    public ItemInserter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("wrC3lsy8mamocpWUw8u4ZZyllbyZwqW13trezcmWtcbV2YRts8yq0dmOxMbs1MXJvbKAsunr0IbHy7PW29fYuunW2Ya2x8a+xOvNu7S6us2lwtnD5rzezMPFtH7U7taxmbym0dvDx7zakZmwl56pl8eZjIR/lm2spaGQkKanog=="
        );
    }
}
