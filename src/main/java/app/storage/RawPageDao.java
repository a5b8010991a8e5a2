/*
 * Implements PageDao on a RoomDatabase. Writes go through three entity adapters built once in the
 * constructor; reads use a query acquired on each call. Each write checks it is not inside a
 * suspending transaction, opens a transaction, runs the adapter, marks success, and ends the
 * transaction in finally, so a thrown exception rolls the write back. Each read runs its query
 * through DBUtil, maps the cursor rows to Label objects, then closes the cursor and releases the
 * query in finally.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.model.Label;
import strings.StringDecoder;

import java.util.ArrayList;

public final class RawPageDao implements PageDao {
    /**
     * Shared by all three adapters and every query, so all statements and transactions run on this
     * one database.
     */
    public final RoomDatabase database;

    public final PageInsertAdapter insertAdapter;

    public final PageDeleteAdapter deleteAdapter;

    public final PageUpdateAdapter updateAdapter;

    /**
     * The adapters are created once here and reused by every later call instead of being rebuilt
     * per write.
     */
    public RawPageDao(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new PageInsertAdapter(database);
        this.deleteAdapter = new PageDeleteAdapter(database);
        this.updateAdapter = new PageUpdateAdapter(database);
    }

    @Override
    public void insertAll(ArrayList<Label> labels) {
        // Room rejects a blocking call made inside a suspending transaction, so this check runs
        // before the transaction opens.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list is written in one transaction: if any insert throws, none of the
            // labels are kept. An empty list commits nothing.
            insertAdapter.insert(labels);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Label findById(long id) {
        StringDecoder.decode("");
        // The 1 is the number of bind arguments. acquire hands out pooled query objects, which is
        // why release in finally is required.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        _statement.bindLong(1, id);
        database.assertNotSuspendingTransaction();
        // Runs the query with no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Indexes are looked up by name, so column order in the result does not matter, but a
            // missing column throws even when no row matches.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfFallback = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfResourceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final Label _result;
            // Only the first row is read. No match returns null rather than throwing, so callers
            // must check the result.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpFallback;
                // fallback is nullable, so isNull is checked first to keep a stored NULL distinct
                // from a string.
                if (_cursor.isNull(_cursorIndexOfFallback)) {
                    _tmpFallback = null;
                } else {
                    _tmpFallback = _cursor.getString(_cursorIndexOfFallback);
                }
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                final boolean _tmpLocalized;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfLocalized);
                // Any nonzero value reads as true: 1 and 2 both give localized = true, and only 0
                // gives false.
                _tmpLocalized = _tmp != 0;
                final int _tmpResourceIndex;
                _tmpResourceIndex = _cursor.getInt(_cursorIndexOfResourceIndex);
                _result = new Label(_tmpId,_tmpFallback,_tmpOrder,_tmpLocalized,_tmpResourceIndex);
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
    public void update(Label label) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle updates the row whose id matches the label. If no row matches, nothing
            // changes and no error is raised.
            updateAdapter.handle(label);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int count() {
        StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // The count comes from column 0 of the first row; if no row comes back, 0 is returned.
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp;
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
    public void insert(Label label) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If the insert throws, the exception propagates after endTransaction has rolled the
            // write back.
            insertAdapter.insert(label);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll(ArrayList<Label> labels) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handleMultiple deletes each label by id within the one transaction. Labels whose ids
            // are not in the table delete nothing.
            deleteAdapter.handleMultiple(labels);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public ArrayList<Label> getAll() {
        StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are read by fixed position here, not looked up by name.
            final ArrayList<Label> _result = new ArrayList<Label>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Label _item;
                final long _tmpId;
                // Positions 0 to 4 are taken as id, fallback, order, localized and resource index.
                // Nothing checks column names here, unlike findById, so a query returning columns
                // in another order would map fields wrongly.
                _tmpId = _cursor.getLong(0);
                final String _tmpFallback;
                if (_cursor.isNull(1)) {
                    _tmpFallback = null;
                } else {
                    _tmpFallback = _cursor.getString(1);
                }
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(2);
                final boolean _tmpLocalized;
                final int _tmp;
                _tmp = _cursor.getInt(3);
                _tmpLocalized = _tmp != 0;
                final int _tmpResourceIndex;
                _tmpResourceIndex = _cursor.getInt(4);
                _item = new Label(_tmpId,_tmpFallback,_tmpOrder,_tmpLocalized,_tmpResourceIndex);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
