package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import strings.StringDecoder;



import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import model2.Event;

public final class PageDaoImpl implements MealDao {
    public final PageInserter inserter;
    public final RoomDatabase database;
    public final PageDeleter deleter;

    // Insertion adapter for Event rows (10 bound columns).
    public static final class PageInserter extends EntityInsertionAdapter<Object> {
        @Override
        public final void bind(SupportSQLiteStatement writer, Object entity) {
            Event e = (Event) entity;
            writer.bindLong(1, e.timestamp);
            if (e.category == null) writer.bindNull(2);
            else writer.bindString(2, e.category);
            writer.bindLong(3, e.level);
            if (e.source == null) writer.bindNull(4);
            else writer.bindString(4, e.source);
            if (e.message == null) writer.bindNull(5);
            else writer.bindString(5, e.message);
            if (e.tag == null) writer.bindNull(6);
            else writer.bindString(6, e.tag);
            writer.bindLong(7, e.code);
            writer.bindLong(8, e.durationMs);
            writer.bindLong(9, e.count);
            writer.bindLong(10, e.flags);
        }

        public PageInserter(RoomDatabase db) {
            super(db);
        }

        @Override
        public final String createQuery() {
            return StringDecoder.decode("wrC3lsy8mamocpWUw8u4ZZyllbyZwre+29rtm7qWtcbV2YRts8yq0dmOxMTdzee/tn60tdXtyazCybrNpcLFtcPM2Ya2s7il4+7WqLi3bc3m0ci25silusbEvcHm4ti+s4Oh0NrFzLbN3+LOubq0ftTvxbG8u5XW5sfEfdrL4bvEwLm+x/DNuba/oZaZuKWdz63Men7Ayb7g4sptkoNhnaKOo325lLiGlX6TfrOlo3GSg4CW");
        }
    }

    // Statement adapter for Event rows that binds only the timestamp key.
    public static final class PageDeleter extends EntityDeletionOrUpdateAdapter<Object> {
        public PageDeleter(RoomDatabase db) {
            super(db);
        }

        @Override
        public final String createQuery() {
            return StringDecoder.decode("");
        }

        @Override
        public final void bind(SupportSQLiteStatement writer, Object entity) {
            Event e = (Event) entity;
            writer.bindLong(1, e.timestamp);
        }
    }

    public PageDaoImpl(RoomDatabase db) {
        this.database = db;
        inserter = new PageInserter(db);
        deleter = new PageDeleter(db);
    }

    @Override
    public final ArrayList loadAll() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long timestamp = cursor.getLong(0);
                String category = cursor.isNull(1) ? null : cursor.getString(1);
                int level = cursor.getInt(2);
                String source = cursor.isNull(3) ? null : cursor.getString(3);
                String message = cursor.isNull(4) ? null : cursor.getString(4);
                String tag = cursor.isNull(5) ? null : cursor.getString(5);
                int code = cursor.getInt(6);
                int durationMs = cursor.getInt(7);
                int count = cursor.getInt(8);
                int flags = cursor.getInt(9);
                result.add(new Event(timestamp, category, level, source, message, tag, code, durationMs, count, flags));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final void insertAll(ArrayList records) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            inserter.insert(records);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final ArrayList findByCategory(String category) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        if (category == null) statement.bindNull(1);
        else statement.bindString(1, category);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int idxTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int idxCategory = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int idxLevel = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int idxSource = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int idxMessage = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int idxTag = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int idxCode = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int idxDurationMs = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int idxCount = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int idxFlags = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long timestamp = cursor.getLong(idxTimestamp);
                String cat = cursor.isNull(idxCategory) ? null : cursor.getString(idxCategory);
                int lvl = cursor.getInt(idxLevel);
                String src = cursor.isNull(idxSource) ? null : cursor.getString(idxSource);
                String msg = cursor.isNull(idxMessage) ? null : cursor.getString(idxMessage);
                String tag = cursor.isNull(idxTag) ? null : cursor.getString(idxTag);
                int code = cursor.getInt(idxCode);
                int durationMs = cursor.getInt(idxDurationMs);
                int count = cursor.getInt(idxCount);
                int flags = cursor.getInt(idxFlags);
                result.add(new Event(timestamp, cat, lvl, src, msg, tag, code, durationMs, count, flags));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final void replaceAll(List<Event> records) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deleter.handleMultiple(records);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

}
