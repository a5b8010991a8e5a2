/*
 * Implements BloodSugarDao over a Room database, using three statement adapters for writes and
 * cursor readers for queries. Every write method wraps one adapter call in a begin,
 * mark-successful, end transaction, so an exception rolls the change back. Every blocking read
 * first acquires a pooled RoomSQLiteQuery sized to the number of values it binds, then runs it
 * through DBUtil.query and maps the rows to BsRecord objects. It closes the cursor and releases
 * the statement in a finally block. The paging and LiveData methods instead return an object
 * holding their unreleased statement, without running it.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.model.BsRecord;

import strings.StringDecoder;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

public final class SampleDao implements BloodSugarDao {

    /**
     * The one database that every adapter and query in this class uses; its transaction calls
     * bracket all writes.
     */
    public final RoomDatabase database;
    /**
     * The three adapters are created once in the constructor and reused for every call, so their
     * statements are built only once per DAO.
     */
    public final InsertAdapter insertAdapter;
    public final DeleteAdapter deleteAdapter;
    public final UpdateAdapter updateAdapter;

    /**
     * Nothing about the schema is checked here; a mismatch between the database and the decoded
     * statements only shows up when a statement first runs.
     */
    public SampleDao(final RoomDatabase database) {
        this.database = database;
        insertAdapter = new InsertAdapter(database);
        deleteAdapter = new DeleteAdapter(database);
        updateAdapter = new UpdateAdapter(database);
    }

    @Override
    public final void update(final BsRecord bsRecord) {
        // Room rejects blocking calls made from inside a suspending transaction; this check fails
        // fast before any transaction is opened.
        database.assertNotSuspendingTransaction();
        // The update commits only if handle returns normally; an exception skips the success mark,
        // and endTransaction then rolls back.
        database.beginTransaction();
        try {
            // handle returns the number of rows changed, which is dropped here, so an update that
            // matches no row passes silently.
            updateAdapter.handle(bsRecord);
            database.setTransactionSuccessful();
        } finally {
            // Runs even on an exception; without it the transaction would stay open on this
            // connection.
            database.endTransaction();
        }
    }

    @Override
    public final void delete(final BsRecord bsRecord) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // A record whose id matches no row deletes nothing and raises no error.
            deleteAdapter.handle(bsRecord);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void insert(final BsRecord bsRecord) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // This is the void insert form, so any generated row id is not returned to the caller;
            // conflicts follow whatever the decoded insert statement specifies.
            insertAdapter.insert(bsRecord);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final EntityListMapper pagingSource() {
        // Zero parameters are bound, and the statement is not released in this method because
        // EntityListMapper receives it.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
        // No query runs and no cursor is opened here; the statement, database and a second decoded
        // string go into the returned object.
        return new EntityListMapper(statement, database, StringDecoder.decode(""));
    }

    @Override
    public final ArrayList<BsRecord> findByType(final int kind) {
        // The second argument to acquire is the placeholder count and must equal the number of
        // bind calls: one here, for kind widened from int to long.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        statement.bindLong(1, kind);
        database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means no cancellation
        // signal, so the cursor reads from the database until it is closed.
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws IllegalArgumentException if the result lacks a column, which fails the whole
            // call rather than leaving a field unset.
            final int _idIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final int _scoreIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final int _kindIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final int _createdIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            final int _updatedIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            // Pre-sizing to getCount avoids regrowth; a query with no matching rows yields an
            // empty list, never null.
            final ArrayList<BsRecord> _result = new ArrayList<BsRecord>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once and
            // returns false at the end.
            while (cursor.moveToNext()) {
                final BsRecord _item;
                final long _tmpId;
                _tmpId = cursor.getLong(_idIdx);
                final float _tmpScore;
                // getFloat narrows the stored value to float, so a value bound as a double by
                // InsertAdapter may come back with less precision.
                _tmpScore = cursor.getFloat(_scoreIdx);
                final int _tmpKind;
                _tmpKind = cursor.getInt(_kindIdx);
                final long _tmpCreated;
                _tmpCreated = cursor.getLong(_createdIdx);
                final long _tmpUpdated;
                _tmpUpdated = cursor.getLong(_updatedIdx);
                _item = new BsRecord(_tmpId,_tmpScore,_tmpKind,_tmpCreated,_tmpUpdated);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both steps run even when mapping throws; after release the statement returns to
            // Room's shared pool and must not be used again.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final BsRecord getDefault() {
        // Unlike findByType, values are read at fixed positions 0 to 4, so the decoded query must
        // select its columns in exactly that order.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            final BsRecord _result;
            // Only the first row is read and any further rows are ignored; an empty result gives
            // null, so callers must check for null.
            if (cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = cursor.getLong(0);
                final float _tmpScore;
                _tmpScore = cursor.getFloat(1);
                final int _tmpKind;
                _tmpKind = cursor.getInt(2);
                final long _tmpCreated;
                _tmpCreated = cursor.getLong(3);
                final long _tmpUpdated;
                _tmpUpdated = cursor.getLong(4);
                _result = new BsRecord(_tmpId,_tmpScore,_tmpKind,_tmpCreated,_tmpUpdated);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final int count() {
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cur = DBUtil.query(database, _stmt, false, null);
        try {
            // An empty cursor returns 0 instead of throwing, so to callers a missing row and a
            // zero count look the same.
            if (_cur.moveToFirst()) {
                return _cur.getInt(0);
            } else {
                return 0;
            }
        } finally {
            _cur.close();
            _stmt.release();
        }
    }

    @Override
    public final BsRecord getLatestByMember(final long id) {
        // One placeholder, bound to id. As in getDefault only the first row counts, but here
        // columns are found by name, so their order in the result does not matter.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        _stmt.bindLong(1, id);
        database.assertNotSuspendingTransaction();
        final Cursor _cur = DBUtil.query(database, _stmt, false, null);
        try {
            final int _idIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final int _scoreIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final int _kindIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final int _createdIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final int _updatedIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final BsRecord _result;
            // No row gives null rather than an exception.
            if (_cur.moveToFirst()) {
                final long _tmpId = _cur.getLong(_idIdx);
                final float _tmpScore = _cur.getFloat(_scoreIdx);
                final int _tmpKind = _cur.getInt(_kindIdx);
                final long _tmpCreated = _cur.getLong(_createdIdx);
                final long _tmpUpdated = _cur.getLong(_updatedIdx);
                _result = new BsRecord(_tmpId,_tmpScore,_tmpKind,_tmpCreated,_tmpUpdated);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cur.close();
            _stmt.release();
        }
    }

    @Override
    public final ArrayList<BsRecord> getAll() {
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cur = DBUtil.query(database, _stmt, false, null);
        try {
            // Same fixed-position reads as getDefault. Reordering the query's selected columns
            // would silently swap fields, since getLong and getFloat do not check column names.
            final ArrayList<BsRecord> _result = new ArrayList<BsRecord>(_cur.getCount());
            while (_cur.moveToNext()) {
                final BsRecord _item;
                final long _tmpId = _cur.getLong(0);
                final float _tmpScore = _cur.getFloat(1);
                final int _tmpKind = _cur.getInt(2);
                final long _tmpCreated = _cur.getLong(3);
                final long _tmpUpdated = _cur.getLong(4);
                _item = new BsRecord(_tmpId,_tmpScore,_tmpKind,_tmpCreated,_tmpUpdated);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cur.close();
            _stmt.release();
        }
    }

    @Override
    public final ArrayList<BsRecord> findByTypeSince(final int kind, final long since) {
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 2);
        // The bind order is since first, then kind, the reverse of the parameter list. For
        // findByTypeSince(3, 1000), position 1 gets 1000 and position 2 gets 3, so the
        // placeholders in the decoded query must follow that order.
        _stmt.bindLong(1, since);
        _stmt.bindLong(2, kind);
        database.assertNotSuspendingTransaction();
        final Cursor _cur = DBUtil.query(database, _stmt, false, null);
        try {
            final int _idIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final int _scoreIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final int _kindIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final int _createdIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final int _updatedIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final ArrayList<BsRecord> _result = new ArrayList<BsRecord>(_cur.getCount());
            while (_cur.moveToNext()) {
                final BsRecord _item;
                final long _tmpId = _cur.getLong(_idIdx);
                final float _tmpScore = _cur.getFloat(_scoreIdx);
                final int _tmpKind = _cur.getInt(_kindIdx);
                final long _tmpCreated = _cur.getLong(_createdIdx);
                final long _tmpUpdated = _cur.getLong(_updatedIdx);
                _item = new BsRecord(_tmpId,_tmpScore,_tmpKind,_tmpCreated,_tmpUpdated);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cur.close();
            _stmt.release();
        }
    }

    @Override
    public final BsRecord getFirst() {
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cur = DBUtil.query(database, _stmt, false, null);
        try {
            final BsRecord _result;
            // Reads one row by position, the same way getLatest does. The two differ only in their
            // decoded query text, so which row comes back depends entirely on that query.
            if (_cur.moveToFirst()) {
                final long _tmpId = _cur.getLong(0);
                final float _tmpScore = _cur.getFloat(1);
                final int _tmpKind = _cur.getInt(2);
                final long _tmpCreated = _cur.getLong(3);
                final long _tmpUpdated = _cur.getLong(4);
                _result = new BsRecord(_tmpId,_tmpScore,_tmpKind,_tmpCreated,_tmpUpdated);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cur.close();
            _stmt.release();
        }
    }

    @Override
    public final BsRecord getLatest() {
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cur = DBUtil.query(database, _stmt, false, null);
        try {
            final BsRecord _result;
            // An empty result gives null; only the first row of the cursor is used.
            if (_cur.moveToFirst()) {
                final long _tmpId = _cur.getLong(0);
                final float _tmpScore = _cur.getFloat(1);
                final int _tmpKind = _cur.getInt(2);
                final long _tmpCreated = _cur.getLong(3);
                final long _tmpUpdated = _cur.getLong(4);
                _result = new BsRecord(_tmpId,_tmpScore,_tmpKind,_tmpCreated,_tmpUpdated);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cur.close();
            _stmt.release();
        }
    }

    @Override
    public final int countByMember(final long since) {
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        // The single bound value is named since; as in count, an empty cursor gives 0.
        _stmt.bindLong(1, since);
        database.assertNotSuspendingTransaction();
        final Cursor _cur = DBUtil.query(database, _stmt, false, null);
        try {
            if (_cur.moveToFirst()) {
                return _cur.getInt(0);
            } else {
                return 0;
            }
        } finally {
            _cur.close();
            _stmt.release();
        }
    }

    @Override
    public final ArrayList<BsRecord> findByTime(final long since) {
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        // One long is bound at position 1, and rows map by column name as in findByType.
        _stmt.bindLong(1, since);
        database.assertNotSuspendingTransaction();
        final Cursor _cur = DBUtil.query(database, _stmt, false, null);
        try {
            final int _idIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final int _scoreIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final int _kindIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final int _createdIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final int _updatedIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final ArrayList<BsRecord> _result = new ArrayList<BsRecord>(_cur.getCount());
            while (_cur.moveToNext()) {
                final BsRecord _item;
                final long _tmpId = _cur.getLong(_idIdx);
                final float _tmpScore = _cur.getFloat(_scoreIdx);
                final int _tmpKind = _cur.getInt(_kindIdx);
                final long _tmpCreated = _cur.getLong(_createdIdx);
                final long _tmpUpdated = _cur.getLong(_updatedIdx);
                _item = new BsRecord(_tmpId,_tmpScore,_tmpKind,_tmpCreated,_tmpUpdated);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cur.close();
            _stmt.release();
        }
    }

    @Override
    public final ArrayList<BsRecord> getBetweenByMember(final long groupId, final long fromTs, final long toTs) {
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 3);
        // Three placeholders are bound in argument order: getBetweenByMember(7, 100, 200) binds 7,
        // 100 and 200 at positions 1, 2 and 3. Whether the range ends are inclusive depends on the
        // decoded query.
        _stmt.bindLong(1, groupId);
        _stmt.bindLong(2, fromTs);
        _stmt.bindLong(3, toTs);
        database.assertNotSuspendingTransaction();
        final Cursor _cur = DBUtil.query(database, _stmt, false, null);
        try {
            final int _idIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final int _scoreIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final int _kindIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final int _createdIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final int _updatedIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final ArrayList<BsRecord> _result = new ArrayList<BsRecord>(_cur.getCount());
            while (_cur.moveToNext()) {
                final BsRecord _item;
                final long _tmpId = _cur.getLong(_idIdx);
                final float _tmpScore = _cur.getFloat(_scoreIdx);
                final int _tmpKind = _cur.getInt(_kindIdx);
                final long _tmpCreated = _cur.getLong(_createdIdx);
                final long _tmpUpdated = _cur.getLong(_updatedIdx);
                _item = new BsRecord(_tmpId,_tmpScore,_tmpKind,_tmpCreated,_tmpUpdated);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cur.close();
            _stmt.release();
        }
    }

    @Override
    public final EntityListMapper pagingSourceFor(final long parentId) {
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        // parentId is bound before the statement leaves this method, so the returned object
        // receives a statement whose single parameter is already set.
        _stmt.bindLong(1, parentId);
        return new EntityListMapper(_stmt, database, StringDecoder.decode(""));
    }

    @Override
    public final LiveData<Integer> observeCount() {
        // Nothing runs yet. The returned LiveData executes CountCallable with this statement,
        // driven by Room's invalidation tracker for the listed table names.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
        // false marks the query as not run inside a transaction; the string array names the tables
        // whose changes trigger a fresh count.
        return database.getInvalidationTracker().createLiveData(new String[]{StringDecoder.decode("")}, false, new CountCallable(database, _stmt));
    }

    @Override
    public final ArrayList<BsRecord> getAllByMember(final long parentId) {
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        // parentId is bound at position 1; the results come back in whatever order the decoded
        // query sets.
        _stmt.bindLong(1, parentId);
        database.assertNotSuspendingTransaction();
        final Cursor _cur = DBUtil.query(database, _stmt, false, null);
        try {
            final int _idIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final int _scoreIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final int _kindIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final int _createdIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final int _updatedIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final ArrayList<BsRecord> _result = new ArrayList<BsRecord>(_cur.getCount());
            while (_cur.moveToNext()) {
                final BsRecord _item;
                final long _tmpId = _cur.getLong(_idIdx);
                final float _tmpScore = _cur.getFloat(_scoreIdx);
                final int _tmpKind = _cur.getInt(_kindIdx);
                final long _tmpCreated = _cur.getLong(_createdIdx);
                final long _tmpUpdated = _cur.getLong(_updatedIdx);
                _item = new BsRecord(_tmpId,_tmpScore,_tmpKind,_tmpCreated,_tmpUpdated);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cur.close();
            _stmt.release();
        }
    }

    @Override
    public final ArrayList<BsRecord> getBetween(final long fromTs, final long toTs) {
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 2);
        // fromTs is bound at position 1 and toTs at position 2, so getBetween(100, 200) binds 100,
        // then 200. A fromTs greater than toTs is not rejected here.
        _stmt.bindLong(1, fromTs);
        _stmt.bindLong(2, toTs);
        database.assertNotSuspendingTransaction();
        final Cursor _cur = DBUtil.query(database, _stmt, false, null);
        try {
            final int _idIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final int _scoreIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final int _kindIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final int _createdIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final int _updatedIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final ArrayList<BsRecord> _result = new ArrayList<BsRecord>(_cur.getCount());
            while (_cur.moveToNext()) {
                final BsRecord _item;
                final long _tmpId = _cur.getLong(_idIdx);
                final float _tmpScore = _cur.getFloat(_scoreIdx);
                final int _tmpKind = _cur.getInt(_kindIdx);
                final long _tmpCreated = _cur.getLong(_createdIdx);
                final long _tmpUpdated = _cur.getLong(_updatedIdx);
                _item = new BsRecord(_tmpId,_tmpScore,_tmpKind,_tmpCreated,_tmpUpdated);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cur.close();
            _stmt.release();
        }
    }

    @Override
    public final ArrayList<BsRecord> queryLatest(final int limit) {
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        // limit is widened to long for binding, and there is no range check, so zero or a negative
        // value goes straight to the query.
        _stmt.bindLong(1, limit);
        database.assertNotSuspendingTransaction();
        final Cursor _cur = DBUtil.query(database, _stmt, false, null);
        try {
            final int _idIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final int _scoreIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final int _kindIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final int _createdIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final int _updatedIdx = CursorUtil.getColumnIndexOrThrow(_cur, StringDecoder.decode(""));
            final ArrayList<BsRecord> _result = new ArrayList<BsRecord>(_cur.getCount());
            while (_cur.moveToNext()) {
                final BsRecord _item;
                final long _tmpId = _cur.getLong(_idIdx);
                final float _tmpScore = _cur.getFloat(_scoreIdx);
                final int _tmpKind = _cur.getInt(_kindIdx);
                final long _tmpCreated = _cur.getLong(_createdIdx);
                final long _tmpUpdated = _cur.getLong(_updatedIdx);
                _item = new BsRecord(_tmpId,_tmpScore,_tmpKind,_tmpCreated,_tmpUpdated);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cur.close();
            _stmt.release();
        }
    }

    @Override
    public final void deleteAll(final ArrayList items) {
        // All deletes share one transaction, so either every item's row is removed or, on an
        // exception, none are.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // items is a raw ArrayList, and DeleteAdapter.bind casts each element to BsRecord. A
            // non-BsRecord element throws ClassCastException and rolls back the whole batch; an
            // empty list commits an empty transaction.
            deleteAdapter.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
