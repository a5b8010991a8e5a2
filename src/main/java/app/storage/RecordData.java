/*
 * Paging source that turns each page's cursor into BodyProfile objects by reading columns in fixed
 * positions. The static row mapper is also used by RecordLiveCallable.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import app.model.BodyProfile;

import java.util.ArrayList;

/** Pages the BMI records; rows are read in column order. */
public final class RecordData extends LimitOffsetPagingSource<BodyProfile> {
    public RecordData(RoomSQLiteQuery statement, RoomDatabase db, String... tables) {
        super(statement, db, tables);
    }

    @Override
    protected final ArrayList<BodyProfile> convertRows(Cursor cursor) {
        // Presized to the page's row count, and an empty page gives an empty list.
        ArrayList<BodyProfile> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            list.add(row(cursor));
        }
        return list;
    }

    public static BodyProfile row(Cursor c) {
        // Columns 0 to 5 are read by position, so the query must select them in constructor order:
        // a long, three ints, then two longs.
        return new BodyProfile(c.getLong(0), c.getInt(1), c.getInt(2), c.getInt(3), c.getLong(4), c.getLong(5));
    }
}
