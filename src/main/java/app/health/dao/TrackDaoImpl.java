package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import strings.StringDecoder;


import android.database.Cursor;


import model2.Session;
import model2.Version;
import model2.WeekdayMask;

public final class TrackDaoImpl implements GoalDao {
    public final TrackDeleter updater;
    public final RoomDatabase database;
    public final TrackUpdater deleter;
    public final TrackInserter inserter;

    // Statement adapter for Session rows that binds only the id key.
    public static final class TrackDeleter extends EntityDeletionOrUpdateAdapter<Object> {
        @Override
        public final void bind(SupportSQLiteStatement writer, Object entity) {
            writer.bindLong(1, ((Session) entity).id);
        }

        public TrackDeleter(RoomDatabase db) {
            super(db);
        }

        @Override
        public final String createQuery() {
            return StringDecoder.decode("");
        }
    }

    @Override
    public final Session loadGoal() {
        String sql = StringDecoder.decode("zKewlr28mbq3tqfJ3e3HrbTHsbzpx9KS3rvww8q1vLKgmcSmt5qpzufQyb3N3+LOubq1wuTI1KrBmKXA8MvYtOLIpXq2uMa35e7Js7bQpNHZjoSx4Nrey8u3wrXt59mytbyzzaWCxLfszerPu8C3y93n2KrFzaLZ2Y6EsbvMy8/Ct5iz6NrEc7PMqtHZgqWkmsjuw7qygHLUusiXyMOmsdrWxbGoyNy+qca1xOjNzbK4t2GuzILEtN677bvIxqi74d7EZZmpkLqZo8ij79TenrfGtQ==");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            if (!cursor.moveToFirst()) return null;
            long id = cursor.getLong(5);
            WeekdayMask firstDays = new WeekdayMask(cursor.getInt(0));
            WeekdayMask secondDays = new WeekdayMask(cursor.getInt(1));
            int major = cursor.getInt(2);
            int minor = cursor.getInt(3);
            int patch = cursor.getInt(4);
            Session session = new Session(id, firstDays, secondDays, new Version(major, minor, patch));
            session.lastRequestTime = cursor.getLong(6);
            return session;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final void insertGoal(Session session) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            inserter.insert(session);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void deleteGoal(Session session) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updater.handle(session);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public TrackDaoImpl(RoomDatabase db) {
        this.database = db;
        inserter = new TrackInserter(db);
        updater = new TrackDeleter(db);
        deleter = new TrackUpdater(db);
    }

    // Statement adapter for Session rows: binds all columns, then the id key as parameter 8.
    public static final class TrackUpdater extends EntityDeletionOrUpdateAdapter<Object> {
        @Override
        public final void bind(SupportSQLiteStatement writer, Object entity) {
            Session s = (Session) entity;
            writer.bindLong(1, s.id);
            writer.bindLong(2, s.lastRequestTime);
            if (s.darkMask != null) writer.bindLong(3, s.darkMask.mode);
            else writer.bindNull(3);
            if (s.lightMask != null) writer.bindLong(4, s.lightMask.mode);
            else writer.bindNull(4);
            if (s.limits != null) {
                writer.bindLong(5, s.limits.major);
                writer.bindLong(6, s.limits.minor);
                writer.bindLong(7, s.limits.patch);
            } else {
                writer.bindNull(5);
                writer.bindNull(6);
                writer.bindNull(7);
            }
            writer.bindLong(8, s.id);
        }

        public TrackUpdater(RoomDatabase db) {
            super(db);
        }

        @Override
        public final String createQuery() {
            return StringDecoder.decode("zrKoks6tmamocpWUw8u4ZbOYpb/uzsmV29zaunalmaaU2dmut7dhqpmhkLHdzMzOt8TIpt3myaVzlGGspcLFtc3f4s65urXC5MjUqsGYpcDwy9i04siZl3aRgLLV3aettMWv0uW127ruy+G7xsKjwtnnpammzqrh3MrEcbeIuIa2uMa35e7Js7bQpNHZgqFxuZTZwMi3xcfZ58e+wcyuz97UxHG3iLiGtrjGt+XuybO20Krb7cfWx9vU2XqTcpNyy8Gpl5h3oeLixsRxt4i4");
        }
    }

    @Override
    public final void replaceGoal(Session session) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deleter.handle(session);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Insertion adapter for Session rows (7 bound columns).
    public static final class TrackInserter extends EntityInsertionAdapter<Object> {
        @Override
        public final void bind(SupportSQLiteStatement writer, Object entity) {
            Session s = (Session) entity;
            writer.bindLong(1, s.id);
            writer.bindLong(2, s.lastRequestTime);
            if (s.darkMask != null) writer.bindLong(3, s.darkMask.mode);
            else writer.bindNull(3);
            if (s.lightMask != null) writer.bindLong(4, s.lightMask.mode);
            else writer.bindNull(4);
            if (s.limits != null) {
                writer.bindLong(5, s.limits.major);
                writer.bindLong(6, s.limits.minor);
                writer.bindLong(7, s.limits.patch);
            } else {
                writer.bindNull(5);
                writer.bindNull(6);
                writer.bindNull(7);
            }
        }

        public TrackInserter(RoomDatabase db) {
            super(db);
        }

        @Override
        public final String createQuery() {
            return StringDecoder.decode("wrC3lsy8mamocqaXxMWliJh3irvNsYSxu8zLz8K3mLPo2sRle7e21t3CkLHdzMzOt8TIpt3myaV/t6LRzNnNxd3Q2srGocS34rrImMrAtdDhwpCx28y8wrfAwrfgzNuux7qpzunSs8Hf1rq+qcm9xtfhxHGzvbPS6tfJv93h3L62frS45t7VurjFpObn19Gz39rZhra4xrfl7smzttCq2+3H1sfb1NmDdqiVnsm+t2V7lm2spaGQkKanpZmCkX0=");
        }
    }
}
