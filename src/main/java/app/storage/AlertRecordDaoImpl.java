package app.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.TimedSample;

import java.util.ArrayList;

/** Room access to the shown alert cards: row id, card type and time shown. */
public final class AlertRecordDaoImpl implements AlertRecordDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<TimedSample> insertAdapter;

    public AlertRecordDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<TimedSample>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `TimedSample` (`sampleTime`,`sampleLevel`,`sampleDuration`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement s, TimedSample e) {
                s.bindLong(1, e.sampleTime);
                s.bindLong(2, e.sampleLevel);
                s.bindLong(3, e.sampleDuration);
            }
        };
    }

    @Override
    public final void insert(TimedSample sample) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(sample);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final int countByType(int type, long start, long end) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT COUNT(*) FROM `TimedSample` WHERE `sampleLevel` = ? AND `sampleDuration` BETWEEN ? AND ?", 3);
        statement.bindLong(1, type);
        statement.bindLong(2, start);
        statement.bindLong(3, end);
        return CountCallable.count(database, statement);
    }

    @Override
    public final ArrayList<TimedSample> loadBefore(long time) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT `sampleTime`,`sampleLevel`,`sampleDuration` FROM `TimedSample` WHERE `sampleDuration` < ?", 1);
        statement.bindLong(1, time);
        database.assertNotSuspendingTransaction();
        Cursor c = DBUtil.query(database, statement, false, null);
        try {
            ArrayList<TimedSample> list = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                list.add(new TimedSample(c.getLong(0), c.getInt(1), c.getLong(2)));
            }
            return list;
        } finally {
            c.close();
            statement.release();
        }
    }
}
