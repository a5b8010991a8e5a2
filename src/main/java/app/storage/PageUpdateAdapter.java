/*
 * Gives Room the update statement for Label rows. bind writes a Label's fields as the new column
 * values, then binds the id once more to select the row.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Label;
import strings.StringDecoder;

public final class PageUpdateAdapter extends EntityDeletionOrUpdateAdapter<Label> {
    public PageUpdateAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("zrKoks6tmamocpWUw8u4ZbOZsbvo1smV29zaunalmaaU2c2ps3d+jbiOxL/b1d66do90kaDZ17TFy6GNtoKjfdrR7J67uLXH4O3EZZB3gJnZxsm3293lzqSzwbe958iqy7dhqpmhhKjCrcufdrK9ttSZoWWS");
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Label entity) {
        // Parameters 1 to 5 carry the new values in the same order the insert adapter uses. Null
        // fallback and the 1/0 localized encoding are handled the same way.
        statement.bindLong(1, entity.id);
        if (entity.fallback == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.fallback);
        }
        statement.bindLong(3, entity.order);
        final int _tmp;
        _tmp = entity.localized ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.resourceIndex);
        // The sixth parameter is the id that selects the row. Because it equals parameter 1, an
        // update never changes a row's id.
        statement.bindLong(6, entity.id);
    }
}
