package app.storage;

import android.database.Cursor;

import app.model.BsRecord;

import strings.StringDecoder;
import dbutil.CursorUtil;
import persistence.Database;
import persistence.LiveQuery;
import persistence.QueryExecutor;
import persistence.SqlStatement;

import java.util.ArrayList;

public final class SampleDao implements SampleDao2 {

    public final Database database;
    public final InsertAdapter insertAdapter;
    public final DeleteAdapter deleteAdapter;
    public final UpdateAdapter updateAdapter;

    public SampleDao(final Database database) {
        this.database = database;
        insertAdapter = new InsertAdapter(database);
        deleteAdapter = new DeleteAdapter(database);
        updateAdapter = new UpdateAdapter(database);
    }

    @Override
    public final void update(final BsRecord bsRecord) {
        database.beforeAccess();
        database.beginTransaction();
        try {
            updateAdapter.handle(bsRecord);
            database.markTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void delete(final BsRecord bsRecord) {
        database.beforeAccess();
        database.beginTransaction();
        try {
            deleteAdapter.handle(bsRecord);
            database.markTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void insert(final BsRecord bsRecord) {
        database.beforeAccess();
        database.beginTransaction();
        try {
            insertAdapter.insert(bsRecord);
            database.markTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final DataSourceFactory observeAll() {
        final SqlStatement statement = SqlStatement.StatementFactory.obtain(0, StringDecoder.decode(""));
        return new DataSourceFactory(statement, database, StringDecoder.decode(""));
    }

    @Override
    public final ArrayList<BsRecord> findByKind(final int kind) {
        final SqlStatement statement = SqlStatement.StatementFactory.obtain(1, StringDecoder.decode(""));
        statement.bindLong(1, kind);
        database.beforeAccess();
        final Cursor cursor = QueryExecutor.query(database, statement);
        try {
            final int _idIdx = CursorUtil.columnIndex(cursor, StringDecoder.decode(""));
            final int _scoreIdx = CursorUtil.columnIndex(cursor, StringDecoder.decode(""));
            final int _kindIdx = CursorUtil.columnIndex(cursor, StringDecoder.decode(""));
            final int _createdIdx = CursorUtil.columnIndex(cursor, StringDecoder.decode(""));
            final int _updatedIdx = CursorUtil.columnIndex(cursor, StringDecoder.decode(""));
            final ArrayList<BsRecord> _result = new ArrayList<BsRecord>(cursor.getCount());
            while (cursor.moveToNext()) {
                final BsRecord _item;
                final long _tmpId;
                _tmpId = cursor.getLong(_idIdx);
                final float _tmpScore;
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
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final BsRecord getDefault() {
        final SqlStatement statement = SqlStatement.StatementFactory.obtain(0, StringDecoder.decode(""));
        database.beforeAccess();
        final Cursor cursor = QueryExecutor.query(database, statement);
        try {
            final BsRecord _result;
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
        final SqlStatement _stmt = SqlStatement.StatementFactory.obtain(0, StringDecoder.decode(""));
        database.beforeAccess();
        final Cursor _cur = QueryExecutor.query(database, _stmt);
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
    public final BsRecord findById(final long id) {
        final SqlStatement _stmt = SqlStatement.StatementFactory.obtain(1, StringDecoder.decode(""));
        _stmt.bindLong(1, id);
        database.beforeAccess();
        final Cursor _cur = QueryExecutor.query(database, _stmt);
        try {
            final int _idIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final int _scoreIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final int _kindIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final int _createdIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final int _updatedIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final BsRecord _result;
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
    public final ArrayList<BsRecord> findAll() {
        final SqlStatement _stmt = SqlStatement.StatementFactory.obtain(0, StringDecoder.decode(""));
        database.beforeAccess();
        final Cursor _cur = QueryExecutor.query(database, _stmt);
        try {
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
    public final ArrayList<BsRecord> findByKindSince(final int kind, final long since) {
        final SqlStatement _stmt = SqlStatement.StatementFactory.obtain(2, StringDecoder.decode(""));
        _stmt.bindLong(1, since);
        _stmt.bindLong(2, kind);
        database.beforeAccess();
        final Cursor _cur = QueryExecutor.query(database, _stmt);
        try {
            final int _idIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final int _scoreIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final int _kindIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final int _createdIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final int _updatedIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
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
        final SqlStatement _stmt = SqlStatement.StatementFactory.obtain(0, StringDecoder.decode(""));
        database.beforeAccess();
        final Cursor _cur = QueryExecutor.query(database, _stmt);
        try {
            final BsRecord _result;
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
        final SqlStatement _stmt = SqlStatement.StatementFactory.obtain(0, StringDecoder.decode(""));
        database.beforeAccess();
        final Cursor _cur = QueryExecutor.query(database, _stmt);
        try {
            final BsRecord _result;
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
    public final int countSince(final long since) {
        final SqlStatement _stmt = SqlStatement.StatementFactory.obtain(1, StringDecoder.decode(""));
        _stmt.bindLong(1, since);
        database.beforeAccess();
        final Cursor _cur = QueryExecutor.query(database, _stmt);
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
    public final ArrayList<BsRecord> findAllSince(final long since) {
        final SqlStatement _stmt = SqlStatement.StatementFactory.obtain(1, StringDecoder.decode(""));
        _stmt.bindLong(1, since);
        database.beforeAccess();
        final Cursor _cur = QueryExecutor.query(database, _stmt);
        try {
            final int _idIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final int _scoreIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final int _kindIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final int _createdIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final int _updatedIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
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
    public final ArrayList<BsRecord> findInRange(final long groupId, final long fromTs, final long toTs) {
        final SqlStatement _stmt = SqlStatement.StatementFactory.obtain(3, StringDecoder.decode(""));
        _stmt.bindLong(1, groupId);
        _stmt.bindLong(2, fromTs);
        _stmt.bindLong(3, toTs);
        database.beforeAccess();
        final Cursor _cur = QueryExecutor.query(database, _stmt);
        try {
            final int _idIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final int _scoreIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final int _kindIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final int _createdIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final int _updatedIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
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
    public final EntityListMapper mapperFor(final long parentId) {
        final SqlStatement _stmt = SqlStatement.StatementFactory.obtain(1, StringDecoder.decode(""));
        _stmt.bindLong(1, parentId);
        return new EntityListMapper(_stmt, database, StringDecoder.decode(""));
    }

    @Override
    public final LiveQuery rawQuery() {
        final SqlStatement _stmt = SqlStatement.StatementFactory.obtain(0, StringDecoder.decode(""));
        return database.tracker.observe(new String[]{StringDecoder.decode("")}, new QueryCallable(this, _stmt));
    }

    @Override
    public final ArrayList<BsRecord> findByParent(final long parentId) {
        final SqlStatement _stmt = SqlStatement.StatementFactory.obtain(1, StringDecoder.decode(""));
        _stmt.bindLong(1, parentId);
        database.beforeAccess();
        final Cursor _cur = QueryExecutor.query(database, _stmt);
        try {
            final int _idIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final int _scoreIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final int _kindIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final int _createdIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final int _updatedIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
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
    public final ArrayList<BsRecord> findBetween(final long fromTs, final long toTs) {
        final SqlStatement _stmt = SqlStatement.StatementFactory.obtain(2, StringDecoder.decode(""));
        _stmt.bindLong(1, fromTs);
        _stmt.bindLong(2, toTs);
        database.beforeAccess();
        final Cursor _cur = QueryExecutor.query(database, _stmt);
        try {
            final int _idIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final int _scoreIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final int _kindIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final int _createdIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final int _updatedIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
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
    public final ArrayList<BsRecord> findRecent(final int limit) {
        final SqlStatement _stmt = SqlStatement.StatementFactory.obtain(1, StringDecoder.decode(""));
        _stmt.bindLong(1, limit);
        database.beforeAccess();
        final Cursor _cur = QueryExecutor.query(database, _stmt);
        try {
            final int _idIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final int _scoreIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final int _kindIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final int _createdIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
            final int _updatedIdx = CursorUtil.columnIndex(_cur, StringDecoder.decode(""));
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
        database.beforeAccess();
        database.beginTransaction();
        try {
            deleteAdapter.handleAll(items);
            database.markTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
