/*
 * Implements HeartRateDao on Room. Each blocking read acquires a pooled RoomSQLiteQuery, binds any
 * arguments, runs it with DBUtil.query, and maps the rows into DetailItem objects or reads one
 * int. It then closes the cursor and releases the query in a finally block. Writes go through the
 * insert and delete adapters inside a transaction. Observing methods give their query to a
 * callable registered with the invalidation tracker, which reruns it whenever the named table
 * changes. The paging methods give their query to PageListMapper. Every blocking path first
 * asserts that it is not inside a suspending transaction.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import strings.StringDecoder;

import android.database.Cursor;

import app.model.DetailItem;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public final class HeartRateDaoImpl implements HeartRateDao {
    /**
     * Shared by every query, transaction, LiveData and paging source here, and passed to both
     * adapters, so all reads and writes go to the same database.
     */
    public final RoomDatabase database;
    /**
     * Used only by insert, whose transaction wraps each call to it.
     */
    public final RecordInsertAdapter insertAdapter;
    /**
     * Used only by delete, which calls its handle method inside a transaction.
     */
    public final RecordDeleteAdapter deleteAdapter;

    /**
     * Builds the write adapters once against the given database, so every insert and delete reuses
     * them.
     */
    public HeartRateDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new RecordInsertAdapter(database);
        this.deleteAdapter = new RecordDeleteAdapter(database);
        // The update adapter is built but not kept.
        new RecordReplaceAdapter(database);
    }

    @Override
    public final void insert(final DetailItem detailItem) {
        // Throws if the calling thread is inside a suspending Room transaction, because this
        // blocking write would not join it.
        this.database.assertNotSuspendingTransaction();
        // Wrapping the single insert in a transaction makes a failure leave the table unchanged:
        // if insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(detailItem);
            this.database.setTransactionSuccessful();
        } finally {
            // Runs on success and on exception alike. Ending without the success mark rolls back,
            // and leaving this out would keep the transaction open on this thread.
            this.database.endTransaction();
        }
    }

    @Override
    public final void delete(final DetailItem detailItem) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the number of affected rows, and that number is discarded here, so a
            // delete that matches no row completes without any signal.
            this.deleteAdapter.handle(detailItem);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final LiveData<DetailItem> observeDetail(final int key) {
        strings.StringDecoder.decode("");
        // The query takes one argument, bound once below. It then belongs to the callable and is
        // reused on each rerun, so it is not released in this method.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(strings.StringDecoder.decode(""), 1);
        statement.bindLong(1, key);
        // The LiveData reruns SingleRecordCallable on Room's query executor whenever the listed
        // table is invalidated while the LiveData is observed. The false argument means the query
        // is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{strings.StringDecoder.decode("")}, false, new SingleRecordCallable(this, statement));
    }

    @Override
    public final int totalCount() {
        strings.StringDecoder.decode("");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(strings.StringDecoder.decode(""), 0);
        this.database.assertNotSuspendingTransaction();
        // false means the cursor is not first copied into memory, and null means no cancellation
        // signal. The cursor must be closed, which the finally block does.
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        int result;
        try {
            // An empty result yields 0, so a caller cannot tell a missing row from a stored count
            // of zero.
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            } else {
                result = 0;
            }
        } finally {
            cursor.close();
            // Released only after the cursor is closed. Once released, the statement goes back to
            // Room's pool and may be handed to another caller, so it must not be used again here.
            statement.release();
        }
        // The result is returned after the finally block has run, so the cursor and query are
        // already freed when the caller receives it.
        return result;
    }

    @Override
    public final ArrayList getAll() {
        strings.StringDecoder.decode("");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(strings.StringDecoder.decode(""), 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Presized to the row count so the list does not regrow. An empty table returns an
            // empty list rather than null.
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns are read by position 0 to 7, so the query must select them in DetailItem
                // constructor order: one long, five ints, then two longs. A reordered select would
                // shift values into the wrong fields without any error.
                list.add(new DetailItem(cursor.getLong(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getLong(6), cursor.getLong(7)));
            }
            return list;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final DetailItem getFirst() {
        strings.StringDecoder.decode("");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(strings.StringDecoder.decode(""), 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            DetailItem detailItem;
            // Only the first row is mapped and any further rows are ignored. When there is no row
            // the method returns null, which callers must check.
            if (cursor.moveToFirst()) {
                detailItem = new DetailItem(cursor.getLong(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getLong(6), cursor.getLong(7));
            } else {
                detailItem = null;
            }
            return detailItem;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final ArrayList getLimitData(final int key) {
        strings.StringDecoder.decode("");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(strings.StringDecoder.decode(""), 1);
        // Placeholders are numbered from 1. The int argument is widened to a long for binding.
        statement.bindLong(1, key);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Here, unlike getAll, columns are looked up by name, so the select may list them in
            // any order. A missing column throws IllegalArgumentException before any row is read.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final long id = cursor.getLong(idIndex);
                final int type = cursor.getInt(typeIndex);
                final int category = cursor.getInt(categoryIndex);
                final int status = cursor.getInt(statusIndex);
                final int value = cursor.getInt(valueIndex);
                final int count = cursor.getInt(countIndex);
                final long createdAt = cursor.getLong(createdAtIndex);
                final long updatedAt = cursor.getLong(updatedAtIndex);
                // Each row becomes a new DetailItem, and the list keeps the cursor's row order.
                list.add(new DetailItem(id, type, category, status, value, count, createdAt, updatedAt));
            }
            return list;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final ArrayList getLimitDataByType(final int from, final int to) {
        strings.StringDecoder.decode("");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(strings.StringDecoder.decode(""), 2);
        // The first argument fills placeholder 1 and the second fills placeholder 2. Swapping them
        // at a call site changes what the query matches without raising any error.
        statement.bindLong(1, from);
        statement.bindLong(2, to);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final long id = cursor.getLong(idIndex);
                final int type = cursor.getInt(typeIndex);
                final int category = cursor.getInt(categoryIndex);
                final int status = cursor.getInt(statusIndex);
                final int value = cursor.getInt(valueIndex);
                final int count = cursor.getInt(countIndex);
                final long createdAt = cursor.getLong(createdAtIndex);
                final long updatedAt = cursor.getLong(updatedAtIndex);
                list.add(new DetailItem(id, type, category, status, value, count, createdAt, updatedAt));
            }
            return list;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final int countByType(final int key) {
        strings.StringDecoder.decode("");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(strings.StringDecoder.decode(""), 1);
        // The argument fills the query's only placeholder, and the result is read as one int by
        // the same pattern totalCount uses.
        statement.bindLong(1, key);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int result;
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            } else {
                result = 0;
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final int getMinBpm() {
        strings.StringDecoder.decode("");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(strings.StringDecoder.decode(""), 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int result;
            // Reads column 0 of the first row only. When the query produces no row, the method
            // returns 0.
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            } else {
                result = 0;
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final int getMaxBpmByType(final int key) {
        strings.StringDecoder.decode("");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(strings.StringDecoder.decode(""), 1);
        // The argument is bound as the single filter value. As in the other int reads, no row
        // gives 0.
        statement.bindLong(1, key);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int result;
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            } else {
                result = 0;
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final int getAvgBpm() {
        strings.StringDecoder.decode("");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(strings.StringDecoder.decode(""), 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        int result;
        try {
            if (cursor.moveToFirst()) {
                // If the query yields a fractional value, getInt returns it as an integer,
                // truncated toward zero; for example 72.6 comes back as 72.
                result = cursor.getInt(0);
            } else {
                result = 0;
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return result;
    }

    @Override
    public final int getMinBpmByType(final int key) {
        strings.StringDecoder.decode("");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(strings.StringDecoder.decode(""), 1);
        // Bound the same way as getMaxBpmByType, so both methods filter on the same kind of
        // argument.
        statement.bindLong(1, key);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int result;
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            } else {
                result = 0;
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final ArrayList queryLatest(final int key) {
        strings.StringDecoder.decode("");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(strings.StringDecoder.decode(""), 1);
        // The argument is bound as placeholder 1. How it limits or filters the rows depends on the
        // query text.
        statement.bindLong(1, key);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Name lookup, as in getLimitData, so the mapping here does not depend on the order of
            // the selected columns.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final long id = cursor.getLong(idIndex);
                final int type = cursor.getInt(typeIndex);
                final int category = cursor.getInt(categoryIndex);
                final int status = cursor.getInt(statusIndex);
                final int value = cursor.getInt(valueIndex);
                final int count = cursor.getInt(countIndex);
                final long createdAt = cursor.getLong(createdAtIndex);
                final long updatedAt = cursor.getLong(updatedAtIndex);
                list.add(new DetailItem(id, type, category, status, value, count, createdAt, updatedAt));
            }
            return list;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final ArrayList findByType(final int key) {
        strings.StringDecoder.decode("");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(strings.StringDecoder.decode(""), 1);
        // The argument is bound as placeholder 1. An argument that matches nothing returns an
        // empty list rather than null.
        statement.bindLong(1, key);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode(""));
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final long id = cursor.getLong(idIndex);
                final int type = cursor.getInt(typeIndex);
                final int category = cursor.getInt(categoryIndex);
                final int status = cursor.getInt(statusIndex);
                final int value = cursor.getInt(valueIndex);
                final int count = cursor.getInt(countIndex);
                final long createdAt = cursor.getLong(createdAtIndex);
                final long updatedAt = cursor.getLong(updatedAtIndex);
                list.add(new DetailItem(id, type, category, status, value, count, createdAt, updatedAt));
            }
            return list;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final int getMaxBpm() {
        strings.StringDecoder.decode("");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(strings.StringDecoder.decode(""), 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int result;
            if (cursor.moveToFirst()) {
                // Same single-value read as getMinBpm: an empty result also returns 0 here.
                result = cursor.getInt(0);
            } else {
                result = 0;
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final int getAvgBpmByType(final int key) {
        strings.StringDecoder.decode("");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(strings.StringDecoder.decode(""), 1);
        // The argument fills placeholder 1 before the assertion and the query run.
        statement.bindLong(1, key);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int result;
            // As in getAvgBpm, any fractional value in column 0 is returned as an int.
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            } else {
                result = 0;
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final LiveData<List<DetailItem>> observeAll() {
        strings.StringDecoder.decode("");
        // With no arguments the query is used as acquired. DetailListCallable keeps it and reruns
        // it on each invalidation, and the LiveData then emits the new list.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(strings.StringDecoder.decode(""), 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{strings.StringDecoder.decode("")}, false, new DetailListCallable(this, statement));
    }

    @Override
    public final DetailItem getLatest() {
        strings.StringDecoder.decode("");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(strings.StringDecoder.decode(""), 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            DetailItem detailItem;
            // Reads columns by position like getFirst. Which row comes first is decided by the
            // query, and an empty table gives null.
            if (cursor.moveToFirst()) {
                detailItem = new DetailItem(cursor.getLong(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getLong(6), cursor.getLong(7));
            } else {
                detailItem = null;
            }
            return detailItem;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final PageListMapper pagingSourceFor(final int key) {
        strings.StringDecoder.decode("");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(strings.StringDecoder.decode(""), 1);
        // The statement is bound here and then passed into PageListMapper together with the
        // database and a table name; it is not released in this method. Each call builds a new
        // source, because a paging source cannot be reused once it has been invalidated.
        statement.bindLong(1, key);
        return new PageListMapper(statement, this.database, strings.StringDecoder.decode(""));
    }

    @Override
    public final PageListMapper pagingSource() {
        strings.StringDecoder.decode("");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(strings.StringDecoder.decode(""), 0);
        // Same as pagingSourceFor but with an unbound query, so every row the query selects is
        // paged.
        return new PageListMapper(statement, this.database, strings.StringDecoder.decode(""));
    }

    @Override
    public final LiveData<Integer> observeCount() {
        // Reuses totalCount as the callable, so each rerun acquires and releases its own query,
        // and an empty result emits 0.
        return this.database.getInvalidationTracker().createLiveData(new String[]{strings.StringDecoder.decode("")}, false, this::totalCount);
    }
}
