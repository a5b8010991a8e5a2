/*
 * Room update adapter for DetailItem rows: Room compiles the text from createQuery, and for each
 * item bind fills placeholders 1 to 8 with its fields and 9 with its id before running it.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import strings.StringDecoder;

import app.model.DetailItem;

public final class RecordReplaceAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public RecordReplaceAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return strings.StringDecoder.decode("zrKoks6tmamocpWUw8u4ZbOfps7r1ray7s29u8qztHLHvrhls8ClzZmfhJCmyNvKw7J0j5S4kKW6vK/R3tTEcbeIuIa2s7u31JmhZZKDod/exdPD3r/a07ZykXKzpcS4x7i10tmCoXG5lNnMu7XDxNjNzbK4t2GqmaGQse/Y3bvKt6i74d7EZZB3gI3Qqqmjv4jZw7qydI+UuA==");
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        // Casting fails with ClassCastException for any argument that is not a DetailItem.
        final DetailItem detailItem = (DetailItem)o;
        // Positions 1 to 8 use the same field order as RecordInsertAdapter, and each index must
        // match its column in the statement text.
        statement.bindLong(1, detailItem.id);
        statement.bindLong(2, detailItem.value);
        statement.bindLong(3, detailItem.type);
        statement.bindLong(4, detailItem.index);
        statement.bindLong(5, detailItem.status);
        statement.bindLong(6, detailItem.delay);
        statement.bindLong(7, detailItem.timestamp);
        statement.bindLong(8, detailItem.updatedAt);
        // The id again, for the row to match.
        statement.bindLong(9, detailItem.id);
    }
}
