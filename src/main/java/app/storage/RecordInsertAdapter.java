/*
 * Room insertion adapter for DetailItem rows: Room compiles the text from createQuery, and for
 * each item bind fills placeholders 1 to 8 from its fields before the insert runs.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import strings.StringDecoder;

import app.model.DetailItem;

public final class RecordInsertAdapter extends EntityInsertionAdapter<Object> {
    public RecordInsertAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return strings.StringDecoder.decode("wrC3lsy8mamocqaXxMWliJh3irvNsYSxws3azMqktcbZvcW5tLdhldnLyLGmyNvKw7KAstve0qm4yaGZ2cPLttqU2cy7tcPE2NDFvrODoeDtw9i22pTZzLu1w8TYzc2yuLdtze7SyLLuzc3Dw7e0e5TPpZGonJSNodDZvebR34KVfnSCnaWjcZKDgJm4jqN9uZS4gw==");
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        // Any argument that is not a DetailItem fails here with ClassCastException, as the adapter
        // is typed to Object.
        final DetailItem detailItem = (DetailItem)o;
        // Indexes are 1-based and must follow the column order of the statement text, or fields
        // land in the wrong columns.
        statement.bindLong(1, detailItem.id);
        statement.bindLong(2, detailItem.value);
        statement.bindLong(3, detailItem.type);
        statement.bindLong(4, detailItem.index);
        statement.bindLong(5, detailItem.status);
        statement.bindLong(6, detailItem.delay);
        statement.bindLong(7, detailItem.timestamp);
        statement.bindLong(8, detailItem.updatedAt);
    }
}
