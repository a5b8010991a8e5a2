/*
 * Updates BsRecord rows through Room. The statement text comes from a decoded string, and bind
 * fills six parameters from one record for each row that SampleDao passes to handle.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.BsRecord;

import strings.StringDecoder;

public final class UpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {

    public UpdateAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("zrKoks6tmamocpWUw8u4ZbOZrdzoxrfG4cnrnrfGtbKUzKmZc7eq0dmCoXG5lNnNt8i5qNXl2aqzd36NuI7ExNve3q/Eu8ib2NmEgnOWbc3rx8fA7MzNw8O3tHKxmaNxs7qw293L2Lrp1sK+tnKRcrOZu42YqYaN2cvIsZqlmZk=");
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt, final Object o) {
        final BsRecord entity = (BsRecord) o;
        stmt.bindLong(1, entity.id);
        stmt.bindDouble(2, entity.value);
        stmt.bindLong(3, entity.unit);
        stmt.bindLong(4, entity.time);
        stmt.bindLong(5, entity.memberId);
        // id is bound a second time, at position 6, so the decoded statement needs six
        // placeholders in this order, with the last one receiving the record's id.
        stmt.bindLong(6, entity.id);
    }
}
