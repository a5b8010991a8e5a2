/*
 * Turns each page of rows from a Room limit/offset query into BsRecord objects.
 * LimitOffsetPagingSource runs the query with the current page's limit and offset and passes the
 * resulting cursor to convertRows. convertRows resolves five column indexes once and then builds
 * one record per row.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import app.model.BsRecord;
import androidx.room.paging.LimitOffsetPagingSource;
import strings.StringDecoder;

import java.util.ArrayList;

public final class EntityListMapper extends LimitOffsetPagingSource<BsRecord> {
    public EntityListMapper(final RoomSQLiteQuery _statement, final RoomDatabase _db,
            final String... tableNames) {
        super(_statement, _db, tableNames);
    }

    @Override
    protected final ArrayList<BsRecord> convertRows(final Cursor cursor) {
        // All five indexes are resolved by column name before the loop, once per page.
        // getColumnIndexOrThrow throws if a column is absent, so a query missing any of them fails
        // the whole page instead of yielding partial records.
        final int _cursorIndexOfOwnerUid = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
        final int _cursorIndexOfSpo2 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
        final int _cursorIndexOfRiskScore = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
        final int _cursorIndexOfRecallScore = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
        // The list is presized to the page's row count; an empty cursor gives an empty list, not
        // null.
        final ArrayList<BsRecord> _temp = new ArrayList<BsRecord>(cursor.getCount());
        while (cursor.moveToNext()) {
            final BsRecord _item;
            final long _tmpOwnerUid;
            _tmpOwnerUid = cursor.getLong(_cursorIndexOfOwnerUid);
            final float _tmpSpo2;
            _tmpSpo2 = cursor.getFloat(_cursorIndexOfSpo2);
            final int _tmpRiskScore;
            _tmpRiskScore = cursor.getInt(_cursorIndexOfRiskScore);
            final long _tmpCreatedAt;
            _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpRecallScore;
            _tmpRecallScore = cursor.getLong(_cursorIndexOfRecallScore);
            // Arguments are positional and must match the BsRecord constructor. Three of them are
            // longs (owner, created, recall), so swapping any two would still compile but would
            // store the wrong values.
            _item = new BsRecord(_tmpOwnerUid,_tmpSpo2,_tmpRiskScore,_tmpCreatedAt,_tmpRecallScore);
            _temp.add(_item);
        }
        return _temp;
    }
}
