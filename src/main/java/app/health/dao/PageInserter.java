package app.health.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import strings.StringDecoder;
import records.PageRecord;

/**
 * Inserts page records.
 */
public final class PageInserter extends EntityInsertionAdapter<Object> {

    @Override
    public final void bind(SupportSQLiteStatement writer, Object obj) {
        final PageRecord _entity = (PageRecord) obj;
        if (_entity.key == null) {
            writer.bindNull(1);
        } else {
            writer.bindString(1, _entity.key);
        }
        if (_entity.eventName == null) {
            writer.bindNull(2);
        } else {
            writer.bindString(2, _entity.eventName);
        }
        if (_entity.message == null) {
            writer.bindNull(3);
        } else {
            writer.bindString(3, _entity.message);
        }
        writer.bindLong(4, _entity.time);
        if (_entity.param1 == null) {
            writer.bindNull(5);
        } else {
            writer.bindString(5, _entity.param1);
        }
        if (_entity.param2 == null) {
            writer.bindNull(6);
        } else {
            writer.bindString(6, _entity.param2);
        }
        if (_entity.param3 == null) {
            writer.bindNull(7);
        } else {
            writer.bindString(7, _entity.param3);
        }
        if (_entity.param4 == null) {
            writer.bindNull(8);
        } else {
            writer.bindString(8, _entity.param4);
        }
        if (_entity.param5 == null) {
            writer.bindNull(9);
        } else {
            writer.bindString(9, _entity.param5);
        }
        if (_entity.currency == null) {
            writer.bindNull(10);
        } else {
            writer.bindString(10, _entity.currency);
        }
        if (_entity.amount == null) {
            writer.bindNull(11);
        } else {
            writer.bindDouble(11, _entity.amount);
        }
        if (_entity.category == null) {
            writer.bindNull(12);
        } else {
            writer.bindString(12, _entity.category);
        }
        if (_entity.extras == null) {
            writer.bindNull(13);
        } else {
            writer.bindString(13, _entity.extras);
        }
        if (_entity.priority == null) {
            writer.bindNull(14);
        } else {
            writer.bindString(14, _entity.priority);
        }
        writer.bindLong(15, _entity.uploaded);
        writer.bindLong(16, _entity.rowId);
    }

    public PageInserter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode(
                "wrC3lsy8mamocpWUw8u4ZZyllbyZwrDA4a3vv8TGtHKc2cm7uMW1u9rPybGmyN7Qu8DIldXtyaV/t6bj3tDYkt3c4snEsoCy2e/Js8eqtc7m0sR92s3vv8TGmcro68V2s4Oh0u/H0sW/4O3Mt4S0ftTe2qrBy4bl7dTFhNqU2b/Mt8LGufHYt7SLoZnZx9q26Ny+0srEtYfUpcSqybyv4b7a2MPbsuzJxLKAstnvybPHraLZ7sfEfdrN77/ExqjE1efXprbLqtznq8ixpsje0LvAyJXp69aqwbq6zaXCycff1u2qwrPIuOPr0aV/t6bj3tDYm+3X567PwrmyoNnZrre3ao3Po7Cmv7uZgpV+k36zpaNxkoOAmbiOo325lLiGlX6TfrOlo3GSg6/i5c7Nt6KnpXqGe30="
        );
    }
}
