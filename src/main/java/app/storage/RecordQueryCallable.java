/*
 * Runs the held Room query on the DAO's database on each call and builds the ScheduleEntry list
 * from the cursor through RecordObservable.rows. The cursor is closed whether or not that
 * succeeds.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.model.ScheduleEntry;

import java.util.List;
import java.util.concurrent.Callable;

/** Reads all blood-pressure records each time their table changes. */
public final class RecordQueryCallable implements Callable<List<ScheduleEntry>> {
    public final MetricsDao dao;
    public final RoomSQLiteQuery statement;

    public RecordQueryCallable(MetricsDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<ScheduleEntry> call() {
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            return RecordObservable.rows(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * The statement is released only here, not after each call, so one instance can run the same
     * bound query again every time it is called.
     */
    @Override
    protected final void finalize() {
        statement.release();
    }
}
