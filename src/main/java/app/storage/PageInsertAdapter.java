/*
 * Gives Room the insert statement for Label rows and binds a Label's five fields to its parameters
 * in order.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Label;
import strings.StringDecoder;

public final class PageInsertAdapter extends EntityInsertionAdapter<Label> {
    public PageInsertAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("wrC3lsy8mamocpWUw8u4ZZyllbyZwqbByNftv5qzyLPUmYylvLuhmdnQxb7fyKW6ycHGxtSlxK7Gm6bT2tfQxdqU2b67uLXH4O2ypsC8itvdx9yxo4jPm6KnmaWUodK6v8Oq06GhkHGqkaWZgpGAkaC4jQ==");
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Label entity) {
        // Parameters 1 to 5 must follow the placeholder order of the statement: id, fallback,
        // order, localized flag, resource index.
        statement.bindLong(1, entity.id);
        // A null fallback is bound explicitly as SQL NULL instead of being passed to bindString.
        if (entity.fallback == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.fallback);
        }
        statement.bindLong(3, entity.order);
        final int _tmp;
        // SQLite has no boolean type, so localized is stored as 1 or 0. RawPageDao reads any
        // nonzero value back as true.
        _tmp = entity.localized ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.resourceIndex);
    }
}
