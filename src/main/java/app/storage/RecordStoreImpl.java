/*
 * Implements ConfigDao over a RoomDatabase for BodyProfile rows. Writes go through the insert or
 * update adapter inside a transaction. One-shot reads acquire a statement, run it, map the cursor
 * and release both cursor and statement in finally. The observe methods and pagingSource only
 * acquire a statement and hand it to another object without running it. They never release it
 * here.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.model.BodyProfile;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;

public final class RecordStoreImpl implements ConfigDao {

  public final RoomDatabase database;

  public final ProfileInsertAdapter insertAdapter;

  public final ProfileDeleteAdapter updateAdapter;

  public RecordStoreImpl(RoomDatabase __db) {
    database = __db;
    insertAdapter = new ProfileInsertAdapter(__db);
    updateAdapter = new ProfileDeleteAdapter(__db);
    // constructed but not kept
    new RecordUpdateAdapter(__db);
  }

  @Override
  public void insert(BodyProfile item) {
    // Fails fast if called from within a coroutine-based Room transaction, which blocking DAO
    // calls like this one must not join.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(item);
      // Only reached if the adapter did not throw; without it, endTransaction in finally rolls the
      // write back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(BodyProfile item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The row goes through the handle method of updateAdapter, the ProfileDeleteAdapter built in
      // the constructor, inside the same commit-or-roll-back pattern as insert.
      updateAdapter.handle(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<BodyProfile> observeLatest() {
    StringDecoder.decode("");
    // The second argument to acquire is the number of bind arguments; this query takes none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
    // The LiveData re-runs the callable whenever the named table is invalidated; false means the
    // callable is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{StringDecoder.decode("")}, false, new RecordLiveCallable(this, _statement));
  }

  @Override
  public BodyProfile getCurrent() {
    StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final BodyProfile _result;
      // Only the first row is read: further rows are ignored and an empty result gives null.
      if (_cursor.moveToFirst()) {
        final long _tmpOwnerId;
        // Columns are read by position, so the query must return them in the order of the
        // BodyProfile constructor arguments, 0 through 5.
        _tmpOwnerId = _cursor.getLong(0);
        final int _tmpKind;
        _tmpKind = _cursor.getInt(1);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(2);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(3);
        final long _tmpMeasuredAt;
        _tmpMeasuredAt = _cursor.getLong(4);
        final long _tmpOffset;
        _tmpOffset = _cursor.getLong(5);
        _result = new BodyProfile(_tmpOwnerId,_tmpKind,_tmpWeight,_tmpHeight,_tmpMeasuredAt,_tmpOffset);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here because this statement runs once, unlike the ones handed to LiveData, which
      // must survive re-runs.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<BodyProfile>> observeAll() {
    StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
    // RecordListLoader keeps this statement across re-runs and releases it only in its finalize.
    return database.getInvalidationTracker().createLiveData(new String[]{StringDecoder.decode("")}, false, new RecordListLoader(this, _statement));
  }

  @Override
  public ArrayList<BodyProfile> findByType(int type) {
    StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
    // Bind indexes start at 1, matching the count of 1 given to acquire; the int is widened, so 3
    // is bound as 3L.
    _statement.bindLong(1, type);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Unlike getCurrent, columns are located by name here, so their order in the result does not
      // matter.
      final int _columnIndexOfOwnerId = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(""));
      final int _columnIndexOfKind = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(""));
      final int _columnIndexOfWeight = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(""));
      final int _columnIndexOfHeight = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(""));
      final int _columnIndexOfMeasuredAt = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(""));
      final int _columnIndexOfOffset = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(""));
      // getCount sizes the list up front; a query with no rows gives an empty list, never null.
      final ArrayList<BodyProfile> _result = new ArrayList<BodyProfile>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BodyProfile _item;
        final long _tmpOwnerId;
        _tmpOwnerId = _cursor.getLong(_columnIndexOfOwnerId);
        final int _tmpKind;
        _tmpKind = _cursor.getInt(_columnIndexOfKind);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_columnIndexOfWeight);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_columnIndexOfHeight);
        final long _tmpMeasuredAt;
        _tmpMeasuredAt = _cursor.getLong(_columnIndexOfMeasuredAt);
        final long _tmpOffset;
        _tmpOffset = _cursor.getLong(_columnIndexOfOffset);
        _item = new BodyProfile(_tmpOwnerId,_tmpKind,_tmpWeight,_tmpHeight,_tmpMeasuredAt,_tmpOffset);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RecordData pagingSource() {
    StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
    // No query runs here. The statement, database and a decoded string go to RecordData, and this
    // method does not release the statement.
    return new RecordData(_statement, database, StringDecoder.decode(""));
  }

  @Override
  public int count() {
    StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Reads the single value in column 0 of the first row.
        _result = _cursor.getInt(0);
      } else {
        // A result with no rows counts as 0 rather than failing.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BodyProfile getDefault() {
    StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final BodyProfile _result;
      // Uses the same positional mapping as getCurrent: only the first row is read, and null is
      // returned when there is none.
      if (_cursor.moveToFirst()) {
        final long _tmpOwnerId;
        _tmpOwnerId = _cursor.getLong(0);
        final int _tmpKind;
        _tmpKind = _cursor.getInt(1);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(2);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(3);
        final long _tmpMeasuredAt;
        _tmpMeasuredAt = _cursor.getLong(4);
        final long _tmpOffset;
        _tmpOffset = _cursor.getLong(5);
        _result = new BodyProfile(_tmpOwnerId,_tmpKind,_tmpWeight,_tmpHeight,_tmpMeasuredAt,_tmpOffset);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
