/*
 * Room deletion-or-update adapter that binds a ProfileRecord to a decoded statement, with
 * parameters one to five taking the record's fields and parameter six repeating its id.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ProfileRecord;
import strings.StringDecoder;

public final class Update extends EntityDeletionOrUpdateAdapter<Object> {
    public Update(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return StringDecoder.decode("zrKoks6tmamocpWUw8u4ZbOstNLro8ij38vozLqWtcbV2YSYmKthzeLGxHG3iLiGtrO4pdfe0qqzd36NuI7Euu206Lu6k7iylLaEhH+3s9Lc0da1ztHmv7ZykXKzpcSmt6qp3PDQxHG3iLh6rZqZpLmZxK63t2GqmaE=");
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object record) {
        ProfileRecord p = (ProfileRecord) record;
        stmt.bindLong(1, p.id);
        // Null names go to bindNull rather than bindString.
        if (p.name != null) {
            stmt.bindString(2, p.name);
        } else {
            stmt.bindNull(2);
        }
        stmt.bindLong(3, p.enabled ? 1L : 0L);
        stmt.bindLong(4, p.timestamp);
        stmt.bindLong(5, p.checked ? 1L : 0L);
        // The id is bound a second time after the five field values, so the statement's sixth
        // placeholder also receives it, separately from position one.
        stmt.bindLong(6, p.id);
    }
}
