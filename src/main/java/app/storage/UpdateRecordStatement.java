/*
 * Room update adapter that RecordDaoImpl.update runs inside its transaction. createQuery supplies
 * the statement text through StringDecoder, and bind fills eight positional parameters from one
 * ListItem.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ListItem;
import strings.StringDecoder;

public final class UpdateRecordStatement extends EntityDeletionOrUpdateAdapter<Object> {
    public UpdateRecordStatement(final RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("zrKoks6tmamocpWUw8u4ZbOYrc7rz6iy7snZeqmXqHLU4silc5RhrKXCzMDv2uy6do90kaDZ0a7BzLXS7MKEjpqnpbrJwcnA2MzYpse8oY22gqN92t7ivMizyLfH7cW5uLdhqpmhkLHb1NrMw6XIs+jexGWQd4CZ2cPQsuzVzdPGt7RysZmjZaqfhr++gsS63siZl3aR");
    }

    @Override
    public final void bind(final SupportSQLiteStatement writer, final Object obj) {
        final ListItem e = (ListItem)obj;
        writer.bindLong(1, e.id);
        writer.bindLong(2, e.hour);
        writer.bindLong(3, e.minute);
        // As with inserts, each flag is written as 1 or 0.
        writer.bindLong(4, e.enabled ? 1 : 0);
        writer.bindLong(5, e.vibrate ? 1 : 0);
        writer.bindLong(6, e.sound ? 1 : 0);
        writer.bindLong(7, e.kind);
        // The id is bound a second time as parameter 8, so the query text must carry eight
        // placeholders. Parameters 1 to 7 follow the same order as InsertRecordStatement.bind.
        writer.bindLong(8, e.id);
    }
}
