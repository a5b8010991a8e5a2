package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import strings.StringDecoder;
import model2.HttpRecord;

/**
 * Binds all columns of a record, then its timestamp again as the key.
 */
public final class ItemUpdater extends EntityDeletionOrUpdateAdapter<Object> {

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
        writer.bindLong(7, _entity.timestamp);
    }

    public ItemUpdater(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("zrKoks6tmamocpWUw8u4ZbOYpdHrx9fEvsntu7Zyp5fImcS6vLuhjbaCo33a3evGosG7spS2hIR/t7bf5aPYxezR28/Ku8PA1JmhZZKDoeLrzrTD497avc+ydI+UuJClyMmtwd7U0cTaiLZ6lX60x+blqqq4u6PO3M3EcbeIuHqtmpmkuZnEury7oY22gqM="
        );
    }
}
