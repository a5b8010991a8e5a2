/*
 * Gives Room the delete statement for Label rows and binds the entity's id as its only parameter.
 * Room's handle and handleMultiple run that statement once for each entity.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Label;
import strings.StringDecoder;

public final class PageDeleteAdapter extends EntityDeletionOrUpdateAdapter<Label> {
    public PageDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode(
            "");
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Label entity) {
        statement.bindLong(1, entity.id);
    }
}
