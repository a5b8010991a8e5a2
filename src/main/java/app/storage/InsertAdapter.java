/*
 * Builds the Room insert statement for BsRecord rows from a decoded string. Each time
 * SampleDao.insert runs, bind fills the statement's five parameters from one record.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.BsRecord;

import strings.StringDecoder;

public final class InsertAdapter extends EntityInsertionAdapter<Object> {

    public InsertAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("wrC3lsy8mamocpWUw8u4ZZyllbyZwqa96dfdrcu5tcS42tims3dpzeLGxH3a29rQu6i1vunexHGzyqLj3rfSuu6x3bqCssa31+jWqafArtLZjsS06dbdw8q7w8C93cRuc62Cuc6nt3Gi1u7Gwru6erOlhHV8g4CZuI6jfbmR");
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt, final Object o) {
        // The adapter is typed on Object, so this cast throws ClassCastException for anything that
        // is not a BsRecord.
        final BsRecord entity = (BsRecord) o;
        // Positions 1 to 5 must line up with the placeholders in the decoded statement; value is
        // bound as a double.
        stmt.bindLong(1, entity.id);
        stmt.bindDouble(2, entity.value);
        stmt.bindLong(3, entity.unit);
        stmt.bindLong(4, entity.time);
        stmt.bindLong(5, entity.memberId);
    }
}
