/*
 * Room insert adapter that binds six SummaryEntry fields to slots 1 to 6: id, name, requestLimit,
 * showLimit, failLimit and rewardLimit.
 */
package app.health.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


import strings.StringDecoder;

import model2.SummaryEntry;

public final class ProfileInserter extends EntityInsertionAdapter<Object> {
    public ProfileInserter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("");
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        SummaryEntry data = (SummaryEntry) obj;
        // The id is bound as given rather than left for the database to assign.
        statement.bindLong(1, data.id);

        String str = data.name;
        // A null name becomes SQL NULL, and the four int limits are widened to long.
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        statement.bindLong(3, data.requestLimit);
        statement.bindLong(4, data.showLimit);
        statement.bindLong(5, data.failLimit);
        statement.bindLong(6, data.rewardLimit);
    }
}
