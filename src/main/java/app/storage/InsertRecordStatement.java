/*
 * Room insertion adapter that RecordDaoImpl.insert runs inside its transaction. createQuery
 * supplies the statement text through StringDecoder, and bind fills seven positional parameters
 * from one ListItem.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ListItem;
import strings.StringDecoder;

public final class InsertRecordStatement extends EntityInsertionAdapter<Object> {
    public InsertRecordStatement(final RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("wrC3lsy8mamocqaXxMWliJh3irvNsYSxu9TazMOWtcbV2YRts8ClzaXCzMDv2uy6grLBu+Lu2KrGt23N7NHZv9677bvKt7R+1O/Np8W4tdLM1sXF38ilure+tcThzNimx7yhmdnD0LLs1c3Txre0e5TPpZGonJSNodDZvebR34KVfnSCnaWjcZKDgJm4jqN9uZE=");
    }

    @Override
    public final void bind(final SupportSQLiteStatement writer, final Object obj) {
        final ListItem e = (ListItem)obj;
        // Parameters 1 to 7 are bound in fixed order, so the placeholders in the query text must
        // match this order.
        writer.bindLong(1, e.id);
        writer.bindLong(2, e.hour);
        writer.bindLong(3, e.minute);
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false.
        writer.bindLong(4, e.enabled ? 1 : 0);
        writer.bindLong(5, e.vibrate ? 1 : 0);
        writer.bindLong(6, e.sound ? 1 : 0);
        writer.bindLong(7, e.kind);
    }
}
