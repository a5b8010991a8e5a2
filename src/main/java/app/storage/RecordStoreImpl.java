package app.storage;

import android.database.Cursor;

import app.model.BodyProfile;

import java.util.ArrayList;
import java.util.TreeMap;

import persistence.Database;
import persistence.LiveData;
import persistence.QueryExecutor;
import persistence.SqlStatement;
import strings.StringDecoder;
import util.CursorUtil;

public final class RecordStoreImpl implements ConfigDao {

  public final Database database;

  public final RecordInsertAdapter insertAdapter;

  public final RecordDeleteAdapter updateAdapter;

  public RecordStoreImpl(Database __db) {
    database = __db;
    insertAdapter = new RecordInsertAdapter(__db);
    updateAdapter = new RecordDeleteAdapter(__db);
    // constructed but not kept
    new RecordUpdateAdapter(__db);
  }

  @Override
  public void insert(BodyProfile item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(item);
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
      updateAdapter.handle(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData observeRecords() {
    StringDecoder.decode("");
    final String _query = StringDecoder.decode("");
    TreeMap<Integer, SqlStatement> pool = SqlStatement.queryPool;
    final SqlStatement _statement = SqlStatement.Companion.statementFactory(0, _query);
    return database.invalidationTracker.createLiveData(new String[]{StringDecoder.decode("")}, new RecordLiveCallable(this, _statement));
  }

  @Override
  public BodyProfile getCurrent() {
    StringDecoder.decode("");
    final String _query = StringDecoder.decode("");
    TreeMap<Integer, SqlStatement> pool = SqlStatement.queryPool;
    final SqlStatement _statement = SqlStatement.Companion.statementFactory(0, _query);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = QueryExecutor.query(database, _statement);
    try {
      final BodyProfile _result;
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

  @Override
  public LiveData openReadable() {
    StringDecoder.decode("");
    final String _query = StringDecoder.decode("");
    TreeMap<Integer, SqlStatement> pool = SqlStatement.queryPool;
    final SqlStatement _statement = SqlStatement.Companion.statementFactory(0, _query);
    return database.invalidationTracker.createLiveData(new String[]{StringDecoder.decode("")}, new RecordListLoader(this, _statement));
  }

  @Override
  public ArrayList<BodyProfile> findByLevel(int type) {
    StringDecoder.decode("");
    final String _query = StringDecoder.decode("");
    TreeMap<Integer, SqlStatement> pool = SqlStatement.queryPool;
    final SqlStatement _statement = SqlStatement.Companion.statementFactory(1, _query);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = QueryExecutor.query(database, _statement);
    try {
      final int _columnIndexOfOwnerId = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(""));
      final int _columnIndexOfKind = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(""));
      final int _columnIndexOfWeight = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(""));
      final int _columnIndexOfHeight = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(""));
      final int _columnIndexOfMeasuredAt = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(""));
      final int _columnIndexOfOffset = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(""));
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
  public RecordData observe() {
    StringDecoder.decode("");
    final String _query = StringDecoder.decode("");
    TreeMap<Integer, SqlStatement> pool = SqlStatement.queryPool;
    final SqlStatement _statement = SqlStatement.Companion.statementFactory(0, _query);
    return new RecordData(_statement, database, StringDecoder.decode(""));
  }

  @Override
  public int count() {
    StringDecoder.decode("");
    final String _query = StringDecoder.decode("");
    TreeMap<Integer, SqlStatement> pool = SqlStatement.queryPool;
    final SqlStatement _statement = SqlStatement.Companion.statementFactory(0, _query);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = QueryExecutor.query(database, _statement);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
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
    final String _query = StringDecoder.decode("");
    TreeMap<Integer, SqlStatement> pool = SqlStatement.queryPool;
    final SqlStatement _statement = SqlStatement.Companion.statementFactory(0, _query);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = QueryExecutor.query(database, _statement);
    try {
      final BodyProfile _result;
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
