/*
 * Room deletion-or-update adapter whose statement text comes from StringDecoder and whose only
 * bound parameter is a ProfileRecord's id.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ProfileRecord;
import strings.StringDecoder;

public final class Delete extends EntityDeletionOrUpdateAdapter<Object> {
    public Delete(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return StringDecoder.decode("");
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object record) {
        // Objects that are not a ProfileRecord make this cast throw ClassCastException.
        ProfileRecord p = (ProfileRecord) record;
        stmt.bindLong(1, p.id);
    }
}
