/*
 * Paging source for ScheduleEntry rows. Both the page conversion and other callers use the static
 * rows mapper, which reads columns by fixed position.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import app.model.ScheduleEntry;

import java.util.ArrayList;

/** Pages the blood-pressure records; rows are read in column order. */
public final class RecordObservable extends LimitOffsetPagingSource<ScheduleEntry> {
    public RecordObservable(RoomSQLiteQuery statement, RoomDatabase db, String... tables) {
        super(statement, db, tables);
    }

    @Override
    protected final ArrayList<ScheduleEntry> convertRows(Cursor cursor) {
        // Delegates to the shared mapper, so paged rows and any other use of rows are built the
        // same way.
        return rows(cursor);
    }

    public static ArrayList<ScheduleEntry> rows(Cursor c) {
        ArrayList<ScheduleEntry> list = new ArrayList<>(c.getCount());
        while (c.moveToNext()) {
            // Columns 0 to 5 are read by position as two longs and four ints. Column 6 may be NULL
            // and is then kept as a null string rather than read as text.
            list.add(new ScheduleEntry(c.getLong(0), c.getLong(1), c.getInt(2), c.getInt(3), c.getInt(4), c.getInt(5),
                    c.isNull(6) ? null : c.getString(6)));
        }
        return list;
    }
}
