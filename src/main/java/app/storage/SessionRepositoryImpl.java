/*
 * Stores and queries ProfileRecord rows through Room. save and update each run one adapter call
 * inside their own transaction, which commits only if the call returns. The four read methods
 * share one pattern: acquire a pooled statement with a fixed argument count, bind arguments by
 * position (a null string as SQL NULL), and run it. They then map rows into ProfileRecord by
 * column name and close the cursor and release the statement in finally.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.model.ProfileRecord;
import strings.StringDecoder;

import java.util.ArrayList;

/**
 * Holds the database plus the insert and update adapters built over it in the constructor. The two
 * adapters are used only inside transactions opened by this class.
 */
public final class SessionRepositoryImpl implements SessionRepository {
    public final RoomDatabase database;
    public final Insert insertStmt;
    public final Update updateStmt;

    public SessionRepositoryImpl(RoomDatabase database) {
        this.database = database;
        this.insertStmt = new Insert(database);
        // Built for its side effects only; the instance is not kept.
        new Delete(database);
        this.updateStmt = new Update(database);
    }

    @Override
    public void save(ProfileRecord profileRecord) {
        // Room throws here when a suspending transaction is in progress, because this blocking
        // call must not run inside it.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back. The exception still reaches the caller.
        try {
            this.insertStmt.insert(profileRecord);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(ProfileRecord profileRecord) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Same commit-or-roll-back pattern as save, around the update adapter.
            this.updateStmt.handle(profileRecord);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int countInRange(String str, long startMs, long endMs) {
        StringDecoder.decode("");
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 3);
        // A null string is bound as SQL NULL explicitly rather than passed to bindString.
        if (str == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, str);
        }
        // The range bounds take slots 2 and 3, in the order startMs then endMs.
        stmt.bindLong(2, startMs);
        stmt.bindLong(3, endMs);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, stmt, false, null);
        try {
            // The count is the first column of the first row; an empty result gives 0.
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            return 0;
        } finally {
            // Runs on success and on exception, closing the cursor before the statement goes back
            // to Room's pool.
            cursor.close();
            stmt.release();
        }
    }

    @Override
    public ArrayList listFor(int limit, long from, long to, String str) {
        StringDecoder.decode("");
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 4);
        if (str == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, str);
        }
        stmt.bindLong(2, from);
        stmt.bindLong(3, to);
        // limit is the first Java parameter but fills the last slot, 4, after the string and the
        // two bounds.
        stmt.bindLong(4, limit);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, stmt, false, null);
        try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws IllegalArgumentException rather than letting the loop read the wrong column.
            int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int nameIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int enabledIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int eventTimeIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int checkedIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            // Capacity is preset to the row count, so the list does not grow while filling.
            ArrayList out = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIdx);
                String name = null;
                // The name column may be NULL, and then the name stays null instead of being read
                // as a string.
                if (!cursor.isNull(nameIdx)) {
                    name = cursor.getString(nameIdx);
                }
                // Integer columns become booleans by a nonzero test: 0 gives false, and 1 or any
                // other value gives true.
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
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 3);
        if (name == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, name);
        }
        // Slot 1 holds the name, slot 2 the timestamp and slot 3 the duration.
        stmt.bindLong(2, timestamp);
        stmt.bindLong(3, duration);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, stmt, false, null);
        try {
            int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int nameIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int enabledIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int eventTimeIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int checkedIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            // Only the first row is read; an empty result returns null to the caller.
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
        // A single argument goes in slot 1, with the same first-row-or-null result as
        // openOrCreate.
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        if (profileName == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, profileName);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, stmt, false, null);
        try {
            int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int nameIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int enabledIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int eventTimeIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int checkedIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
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
