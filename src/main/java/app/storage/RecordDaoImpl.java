/*
 * Room data-access implementation for ListItem rows. Writes go through the three adapter fields,
 * each inside its own transaction that commits only when the adapter call returns normally. Reads
 * acquire a RoomSQLiteQuery, bind parameters in placeholder order, run it through DBUtil.query and
 * map the cursor. Two observe methods hand the statement to a callable and return LiveData that
 * Room re-evaluates when the named table changes.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.model.ListItem;
import strings.StringDecoder;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

public final class RecordDaoImpl implements RecordDao {
    /**
     * All three adapters are built on this same database, so they share its connection and
     * transactions.
     */
    public final RoomDatabase d;
    public final InsertRecordStatement insertRecord;
    public final DeleteRecordStatement deleteRecord;
    public final UpdateRecordStatement updateRecord;

    public RecordDaoImpl(RoomDatabase d) {
        this.d = d;
        insertRecord = new InsertRecordStatement(d);
        deleteRecord = new DeleteRecordStatement(d);
        updateRecord = new UpdateRecordStatement(d);
    }

    /**
     * insert wraps the adapter call in a transaction. If insertRecord.insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back.
     */
    @Override
    public final void insert(final ListItem e) {
        final RoomDatabase db = d;
        // This Room check fails while a suspending transaction is open, so a blocking transaction
        // is never nested inside one.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertRecord.insert(e);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The bound statement is passed to RecordListByKindCallable and is not released here. The
     * LiveData re-runs the callable whenever the named table is invalidated.
     */
    @Override
    public final LiveData<List<ListItem>> observeByKind(int id) {
        String sql = StringDecoder.decode("");
        String name = StringDecoder.decode("");
        final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, 1);
        stmt.bindLong(1, id);
        // false tells Room not to wrap each re-query in a transaction.
        return d.getInvalidationTracker().createLiveData(new String[]{name}, false, new RecordListByKindCallable(this, stmt));
    }

    /**
     * countMatching binds four values in placeholder order, 1 to 4. It returns the first column of
     * the first row, or 0 when the cursor is empty.
     */
    @Override
    public final int countMatching(int ownerId, int sectionId, int enabledFlag, long minCheckoutTime) {
        final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 4);
        stmt.bindLong(1, ownerId);
        stmt.bindLong(2, sectionId);
        stmt.bindLong(3, enabledFlag);
        stmt.bindLong(4, minCheckoutTime);
        d.assertNotSuspendingTransaction();
        // maybeCopy is false and no cancellation signal is given, so the cursor reads directly
        // from the database.
        Cursor c = DBUtil.query(d, stmt, false, null);
        try {
            int result = c.moveToFirst() ? c.getInt(0) : 0;
            return result;
        } finally {
            // The cursor is closed and the statement is released back to Room's pool even when
            // reading throws.
            c.close();
            stmt.release();
        }
    }

    /**
     * findByKind returns every matching row as a ListItem. An empty result gives an empty list,
     * never null.
     */
    @Override
    public final ArrayList<ListItem> findByKind(int ownerId) {
        final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        stmt.bindLong(1, ownerId);
        d.assertNotSuspendingTransaction();
        Cursor c = DBUtil.query(d, stmt, false, null);
        try {
            // Each column index is resolved once by name before the loop. getColumnIndexOrThrow
            // throws IllegalArgumentException if the cursor lacks that column.
            int colId = CursorUtil.getColumnIndexOrThrow(c, StringDecoder.decode(""));
            int colOwnerId = CursorUtil.getColumnIndexOrThrow(c, StringDecoder.decode(""));
            int colSectionId = CursorUtil.getColumnIndexOrThrow(c, StringDecoder.decode(""));
            int colChecked = CursorUtil.getColumnIndexOrThrow(c, StringDecoder.decode(""));
            int colEnabled = CursorUtil.getColumnIndexOrThrow(c, StringDecoder.decode(""));
            int colVisible = CursorUtil.getColumnIndexOrThrow(c, StringDecoder.decode(""));
            int colPosition = CursorUtil.getColumnIndexOrThrow(c, StringDecoder.decode(""));
            ArrayList<ListItem> result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                final long id = c.getLong(colId);
                final int ownerId2 = c.getInt(colOwnerId);
                final int sectionId = c.getInt(colSectionId);
                // Any nonzero stored value reads as true. For example, 2 maps to true and 0 to
                // false.
                final boolean checked = c.getInt(colChecked) != 0;
                final boolean enabled = c.getInt(colEnabled) != 0;
                final boolean visible = c.getInt(colVisible) != 0;
                final int position = c.getInt(colPosition);
                result.add(new ListItem(id, ownerId2, sectionId, checked, enabled, visible, position));
            }
            return result;
        } finally {
            c.close();
            stmt.release();
        }
    }

    /**
     * find reads at most one row and returns null when no row matches the three bound values.
     */
    @Override
    public final ListItem find(int ownerId, int sectionId, int position) {
        final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 3);
        stmt.bindLong(1, ownerId);
        stmt.bindLong(2, sectionId);
        stmt.bindLong(3, position);
        d.assertNotSuspendingTransaction();
        Cursor c = DBUtil.query(d, stmt, false, null);
        try {
            int colId = CursorUtil.getColumnIndexOrThrow(c, StringDecoder.decode(""));
            int colOwnerId = CursorUtil.getColumnIndexOrThrow(c, StringDecoder.decode(""));
            int colSectionId = CursorUtil.getColumnIndexOrThrow(c, StringDecoder.decode(""));
            int colChecked = CursorUtil.getColumnIndexOrThrow(c, StringDecoder.decode(""));
            int colEnabled = CursorUtil.getColumnIndexOrThrow(c, StringDecoder.decode(""));
            int colVisible = CursorUtil.getColumnIndexOrThrow(c, StringDecoder.decode(""));
            int colPosition = CursorUtil.getColumnIndexOrThrow(c, StringDecoder.decode(""));
            // Only the first row is used. Any further matching rows are ignored.
            ListItem result = c.moveToFirst() ? new ListItem(c.getLong(colId), c.getInt(colOwnerId), c.getInt(colSectionId), c.getInt(colChecked) != 0, c.getInt(colEnabled) != 0, c.getInt(colVisible) != 0, c.getInt(colPosition)) : null;
            return result;
        } finally {
            c.close();
            stmt.release();
        }
    }

    /**
     * Same transaction pattern as insert. deleteRecord.handle runs the adapter's statement with
     * the id bound from e.
     */
    @Override
    public final void delete(final ListItem e) {
        final RoomDatabase db = d;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            deleteRecord.handle(e);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * observeAll has no parameters, so the query is acquired with 0 arguments and, as in
     * observeByKind, is handed to a callable.
     */
    @Override
    public final LiveData<List<ListItem>> observeAll() {
        String sql = StringDecoder.decode("");
        String name = StringDecoder.decode("");
        final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, 0);
        return d.getInvalidationTracker().createLiveData(new String[]{name}, false, new RecordListCallable(this, stmt));
    }

    /**
     * count returns the first column of the first row, or 0 if the query returns no rows.
     */
    @Override
    public final int count() {
        final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
        d.assertNotSuspendingTransaction();
        Cursor c = DBUtil.query(d, stmt, false, null);
        try {
            int result = c.moveToFirst() ? c.getInt(0) : 0;
            return result;
        } finally {
            c.close();
            stmt.release();
        }
    }

    @Override
    public final ArrayList<ListItem> listAll() {
        final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
        d.assertNotSuspendingTransaction();
        Cursor c = DBUtil.query(d, stmt, false, null);
        try {
            ArrayList<ListItem> result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                final long id = c.getLong(0);
                final int ownerId = c.getInt(1);
                final int sectionId = c.getInt(2);
                final boolean checked = c.getInt(3) != 0;
                final boolean enabled = c.getInt(4) != 0;
                final boolean visible = c.getInt(5) != 0;
                final int position = c.getInt(6);
                result.add(new ListItem(id, ownerId, sectionId, checked, enabled, visible, position));
            }
            return result;
        } finally {
            c.close();
            stmt.release();
        }
    }

    /**
     * Same transaction pattern as insert. A failure inside updateRecord.handle rolls back the
     * change.
     */
    @Override
    public final void update(final ListItem e) {
        final RoomDatabase db = d;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            updateRecord.handle(e);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
