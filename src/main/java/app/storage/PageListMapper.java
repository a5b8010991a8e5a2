/*
 * Paging source that maps each page of rows from a Room query into DetailItem objects.
 * LimitOffsetPagingSource runs the query and, after each window is read, passes the cursor to
 * convertRows.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import app.model.DetailItem;
import androidx.room.paging.LimitOffsetPagingSource;

import java.util.ArrayList;

public final class PageListMapper extends LimitOffsetPagingSource<DetailItem> {
    public PageListMapper(RoomSQLiteQuery s, RoomDatabase d, String... tables) {
        super(s, d, tables);
    }

    @Override @SuppressWarnings("unchecked")
    protected final ArrayList<DetailItem> convertRows(final Cursor c) {
        // Sizing the list by the cursor's row count avoids growing it while rows are added.
        ArrayList<DetailItem> ret = new ArrayList<>(c.getCount());
        while (c.moveToNext()) {
            // Columns are read by position 0 to 7, not by name. The query's select list must give
            // the id first, then five ints, then two longs, or values land in the wrong fields.
            final long id = c.getLong(0);
            final int firstInt = c.getInt(1);
            final int secondInt = c.getInt(2);
            final int thirdInt = c.getInt(3);
            final int fourthInt = c.getInt(4);
            final int fifthInt = c.getInt(5);
            final long firstLong = c.getLong(6);
            final long secondLong = c.getLong(7);
            // One DetailItem is built per row, so the result keeps the cursor's row order.
            DetailItem item = new DetailItem(id, firstInt, secondInt, thirdInt, fourthInt, fifthInt, firstLong, secondLong);
            ret.add(item);
        }
        return ret;
    }
}
