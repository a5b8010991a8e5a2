package app.storage;

import android.database.Cursor;

import app.model.BsRecord;
import db.Database;
import db.SqlStatement;
import dbutil.CursorUtil;
import rows.RowMapper;
import strings.StringDecoder;

import java.util.ArrayList;

public final class EntityListMapper extends RowMapper<BsRecord> {
    public EntityListMapper(final SqlStatement _statement, final Database _db,
            final String... tableNames) {
        super(_statement, _db, tableNames);
    }

    @Override
    public final ArrayList<BsRecord> mapRows(final Cursor cursor) {
        final int _cursorIndexOfOwnerUid = CursorUtil.columnIndex(cursor, StringDecoder.decode(""));
        final int _cursorIndexOfSpo2 = CursorUtil.columnIndex(cursor, StringDecoder.decode(""));
        final int _cursorIndexOfRiskScore = CursorUtil.columnIndex(cursor, StringDecoder.decode(""));
        final int _cursorIndexOfCreatedAt = CursorUtil.columnIndex(cursor, StringDecoder.decode(""));
        final int _cursorIndexOfRecallScore = CursorUtil.columnIndex(cursor, StringDecoder.decode(""));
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
            _item = new BsRecord(_tmpOwnerUid,_tmpSpo2,_tmpRiskScore,_tmpCreatedAt,_tmpRecallScore);
            _temp.add(_item);
        }
        return _temp;
    }
}
