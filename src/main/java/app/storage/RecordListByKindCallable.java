/*
 * Callable that, on each call, runs one held RoomSQLiteQuery and returns its rows as ListItem
 * objects. It looks up seven columns by name and reads three integer columns as booleans. It
 * closes the cursor after every run but keeps the query, which is released only when the callable
 * is finalized.
 */
package app.storage;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.model.ListItem;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecordListByKindCallable implements Callable<List<ListItem>> {
    public final RecordDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public RecordListByKindCallable(RecordDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override @SuppressWarnings("unchecked")
    public final List<ListItem> call() throws Exception {
        // Runs the held statement without copying the cursor and without a cancellation signal.
        // The same statement serves every call.
        Cursor c = DBUtil.query(dao.d, this.statement, false, null);
        try {
            // Columns are found by name, so the select's column order does not matter. A missing
            // column throws IllegalArgumentException before any row is read.
            int colId = CursorUtil.getColumnIndexOrThrow(c, StringDecoder.decode(""));
            int colOwnerId = CursorUtil.getColumnIndexOrThrow(c, StringDecoder.decode(""));
            int colSectionId = CursorUtil.getColumnIndexOrThrow(c, StringDecoder.decode(""));
            int colChecked = CursorUtil.getColumnIndexOrThrow(c, StringDecoder.decode(""));
            int colEnabled = CursorUtil.getColumnIndexOrThrow(c, StringDecoder.decode(""));
            int colVisible = CursorUtil.getColumnIndexOrThrow(c, StringDecoder.decode(""));
            int colPosition = CursorUtil.getColumnIndexOrThrow(c, StringDecoder.decode(""));
            // Presized to the row count. No matching rows give an empty list.
            ArrayList<ListItem> ret = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                final long id = c.getLong(colId);
                final int ownerId = c.getInt(colOwnerId);
                final int sectionId = c.getInt(colSectionId);
                // Stored integers become booleans: 0 is false and any other value, for example 2,
                // is true.
                final boolean checked = c.getInt(colChecked) != 0;
                final boolean enabled = c.getInt(colEnabled) != 0;
                final boolean visible = c.getInt(colVisible) != 0;
                final int position = c.getInt(colPosition);
                ListItem item = new ListItem(id, ownerId, sectionId, checked, enabled, visible, position);
                ret.add(item);
            }
            return ret;
        } finally {
            // Only the cursor is closed here, since the statement must stay usable for the next
            // call.
            c.close();
        }
    }

    // The statement is reused on every call, so it is only released once this callable is collected.
    @Override
    public final void finalize() {
        statement.release();
    }
}
