/*
 * Reads and writes TraceRecord rows through Room as a TraceRecordDao. Inserts and deletes go
 * through the IntakeInserter and IntakeDeleter adapters, each call wrapped in its own transaction.
 * The read and the two int-returning methods follow a single pattern: acquire a pooled
 * RoomSQLiteQuery, bind arguments by position, run it with DBUtil.query, then close the cursor and
 * release the query in a finally block. Every method first asserts it is not inside a suspending
 * transaction.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;



import strings.StringDecoder;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import model2.TraceRecord;

public final class IntakeDaoImpl implements TraceRecordDao {
    /**
     * Both adapters are built once in the constructor against the same database as __db and are
     * reused for every call.
     */
    public final IntakeDeleter deleter;
    public final IntakeInserter inserter;
    public final RoomDatabase __db;

    public IntakeDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.inserter = new IntakeInserter(database);
        this.deleter = new IntakeDeleter(database);
    }

    @Override
    public final ArrayList getChildren(long j) {
        // Takes one bind argument, filled from j just below. The query comes from a pool, so the
        // finally block must release it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);

        query.bindLong(1, j);
        this.__db.assertNotSuspendingTransaction();

        // Passing false means the cursor is not copied, so it stays open until closed here.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Column positions are resolved by name once per call, and a missing column throws
            // instead of reading the wrong data.
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int detailsIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));

            // The list is sized to the row count, so an empty result gives an empty list, never
            // null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long j2 = cursor.getLong(timestampIndex);
                // The three text columns are checked with isNull so SQL NULL reaches TraceRecord
                // as null.
                String string = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                String string2 = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                int i = cursor.getInt(levelIndex);
                long j3 = cursor.getLong(durationIndex);
                String string3 = cursor.isNull(detailsIndex) ? null : cursor.getString(detailsIndex);
                arrayList.add(new TraceRecord(j2, string, string2, i, j3, string3));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void deleteAll(List<TraceRecord> list) {
        // The whole list is deleted in one transaction: if any delete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.deleter.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final int updateItem(int i, long j, long j2, String str) {
        // Four arguments: i in slot 1, str or NULL in slot 2, then j and j2 in slots 3 and 4.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 4);

        query.bindLong(1, i);
        if (str == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, str);
        }
        query.bindLong(3, j);
        query.bindLong(4, j2);
        this.__db.assertNotSuspendingTransaction();

        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Only the first column of the first row is read, and an empty result gives 0.
            // sumToday passes a type code, the bounds of the current day and a message here.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final int deleteItem(int i, long j, long j2) {
        // Three arguments: i, j and j2 in slots 1 to 3, with the same read-first-int result as
        // updateItem.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 3);

        query.bindLong(1, i);
        query.bindLong(2, j);
        query.bindLong(3, j2);
        this.__db.assertNotSuspendingTransaction();

        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void insertItem(TraceRecord traceRecord) {
        this.__db.assertNotSuspendingTransaction();
        // A single insert still runs in a transaction, so a failure inside the adapter leaves
        // nothing written.
        this.__db.beginTransaction();
        try {
            this.inserter.insert(traceRecord);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
