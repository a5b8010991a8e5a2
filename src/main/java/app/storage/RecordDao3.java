package app.storage;

import android.database.Cursor;

import cursors.CursorColumns;
import app.model.ProfileRecord;
import persistence.Database;
import persistence.QueryExecutor;
import persistence.SqlStatement;
import strings.StringDecoder;

import java.util.ArrayList;

public final class RecordDao3 implements SessionRepository {
    public final Database database;
    public final Insert insertStmt;
    public final Update updateStmt;

    public RecordDao3(Database database) {
        this.database = database;
        this.insertStmt = new Insert(database);
        // Built for its side effects only; the instance is not kept.
        new Delete(database);
        this.updateStmt = new Update(database);
    }

    @Override
    public void save(ProfileRecord profileRecord) {
        this.database.ensureOpen();
        this.database.beginTransaction();
        try {
            this.insertStmt.execute(profileRecord);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(ProfileRecord profileRecord) {
        this.database.ensureOpen();
        this.database.beginTransaction();
        try {
            this.updateStmt.execute(profileRecord);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int countInRange(String str, long startMs, long endMs) {
        StringDecoder.decode("");
        String sql = StringDecoder.decode("");
        SqlStatement stmt = SqlStatement.acquire(3, sql);
        if (str == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, str);
        }
        stmt.bindLong(2, startMs);
        stmt.bindLong(3, endMs);
        this.database.ensureOpen();
        Cursor cursor = QueryExecutor.query(this.database, stmt);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            return 0;
        } finally {
            cursor.close();
            stmt.release();
        }
    }

    @Override
    public ArrayList listFor(int limit, long from, long to, String str) {
        StringDecoder.decode("");
        String sql = StringDecoder.decode("");
        SqlStatement stmt = SqlStatement.acquire(4, sql);
        if (str == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, str);
        }
        stmt.bindLong(2, from);
        stmt.bindLong(3, to);
        stmt.bindLong(4, limit);
        this.database.ensureOpen();
        Cursor cursor = QueryExecutor.query(this.database, stmt);
        try {
            int idIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));
            int nameIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));
            int enabledIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));
            int eventTimeIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));
            int checkedIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));
            ArrayList out = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIdx);
                String name = null;
                if (!cursor.isNull(nameIdx)) {
                    name = cursor.getString(nameIdx);
                }
                boolean enabled = cursor.getInt(enabledIdx) != 0;
                long eventTime = cursor.getLong(eventTimeIdx);
                boolean checked = cursor.getInt(checkedIdx) != 0;
                out.add(new ProfileRecord(id, name, enabled, eventTime, checked));
            }
            return out;
        } finally {
            cursor.close();
            stmt.release();
        }
    }

    @Override
    public ProfileRecord openOrCreate(String name, long timestamp, long duration) {
        StringDecoder.decode("");
        String query = StringDecoder.decode("");
        SqlStatement stmt = SqlStatement.acquire(3, query);
        if (name == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, name);
        }
        stmt.bindLong(2, timestamp);
        stmt.bindLong(3, duration);
        this.database.ensureOpen();
        Cursor cursor = QueryExecutor.query(this.database, stmt);
        try {
            int idIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));
            int nameIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));
            int enabledIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));
            int eventTimeIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));
            int checkedIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIdx);
                String profileName = cursor.isNull(nameIdx) ? null : cursor.getString(nameIdx);
                boolean enabled = cursor.getInt(enabledIdx) != 0;
                long eventTime = cursor.getLong(eventTimeIdx);
                boolean checked = cursor.getInt(checkedIdx) != 0;
                return new ProfileRecord(id, profileName, enabled, eventTime, checked);
            }
            return null;
        } finally {
            cursor.close();
            stmt.release();
        }
    }

    @Override
    public ProfileRecord findByName(String profileName) {
        StringDecoder.decode("");
        String query = StringDecoder.decode("");
        SqlStatement stmt = SqlStatement.acquire(1, query);
        if (profileName == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, profileName);
        }
        this.database.ensureOpen();
        Cursor cursor = QueryExecutor.query(this.database, stmt);
        try {
            int idIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));
            int nameIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));
            int enabledIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));
            int eventTimeIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));
            int checkedIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIdx);
                String name = cursor.isNull(nameIdx) ? null : cursor.getString(nameIdx);
                boolean enabled = cursor.getInt(enabledIdx) != 0;
                long eventTime = cursor.getLong(eventTimeIdx);
                boolean checked = cursor.getInt(checkedIdx) != 0;
                return new ProfileRecord(id, name, enabled, eventTime, checked);
            }
            return null;
        } finally {
            cursor.close();
            stmt.release();
        }
    }
}
