package app.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/** Reads the first column of the first row as a count, each time the observed table changes. */
public final class CountCallable implements Callable<Integer> {
    public final RoomDatabase database;
    public final RoomSQLiteQuery statement;

    public CountCallable(RoomDatabase database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final Integer call() {
        return read(database, statement);
    }

    static int read(RoomDatabase database, RoomSQLiteQuery statement) {
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    // Runs a count query once on the calling thread and gives its statement back to the pool.
    public static int count(RoomDatabase database, RoomSQLiteQuery statement) {
        database.assertNotSuspendingTransaction();
        try {
            return read(database, statement);
        } finally {
            statement.release();
        }
    }

    @Override
    protected final void finalize() {
        statement.release();
    }
}
