/*
 * Runs a prepared Room query against HeartRateDaoImpl's database and maps the first result row to
 * a DetailItem, returned from call. The statement belongs to this object for its whole life. call
 * only closes the cursor, so the same query can run again. The statement goes back to Room's pool
 * only in finalize.
 */
package app.storage;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.model.DetailItem;
import strings.StringDecoder;

import java.util.concurrent.Callable;

public final class SingleRecordCallable implements Callable<DetailItem> {

    /**
     * Only its database field is used, as the target of each query.
     */
    public final HeartRateDaoImpl db;

    /**
     * Reused on every call. The caller must not release it while this callable can still run.
     */
    public final RoomSQLiteQuery statement;

    public SingleRecordCallable(final HeartRateDaoImpl db, final RoomSQLiteQuery statement) {
        this.db = db;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        // The pooled statement is returned only when this callable is garbage-collected, not after
        // each call.
        statement.release();
    }

    @Override
    public final DetailItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(db.database, statement, false, null);
        try {
            // All eight indexes are looked up by name before any row is read, so a missing column
            // throws even when the result is empty.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfWorkoutKind = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfIntensityScore = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfTrendCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final DetailItem _result;
            // Only the first row is mapped; an empty result returns null.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final int _tmpWorkoutKind;
                _tmpWorkoutKind = _cursor.getInt(_cursorIndexOfWorkoutKind);
                final int _tmpIntensityScore;
                _tmpIntensityScore = _cursor.getInt(_cursorIndexOfIntensityScore);
                final int _tmpTrendCode;
                _tmpTrendCode = _cursor.getInt(_cursorIndexOfTrendCode);
                final int _tmpArchived;
                // archived and deleted stay raw ints; they are not converted to booleans.
                _tmpArchived = _cursor.getInt(_cursorIndexOfArchived);
                final int _tmpDeleted;
                _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                final long _tmpStartedAt;
                _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                // Arguments are positional and must match DetailItem's constructor. Swapping
                // startedAt and updatedAt, both longs, would still compile but would swap the two
                // times.
                _result = new DetailItem(_tmpId,_tmpWorkoutKind,_tmpIntensityScore,_tmpTrendCode,_tmpArchived,_tmpDeleted,_tmpStartedAt,_tmpUpdatedAt);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Only the cursor is closed; the statement stays usable for later calls until
            // finalize.
            _cursor.close();
        }
    }
}
