/*
 * Reads and writes BodyMetrics rows through Room, with the value column as the row key. Writes go
 * through two statement adapters that share bindAll for the five columns, and each write runs in
 * its own transaction. Reads share one query helper that maps columns by position. observeAll
 * wraps loadAll in a LiveData that runs it again when the BodyMetrics table changes.
 */
package app.storage;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.BodyMetrics;

import java.util.ArrayList;
import java.util.List;

/** Room access to the condition rows; columns in BodyMetrics' field order, keyed by value. */
public final class RecordRepositoryImpl implements RecordRepository {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<BodyMetrics> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<BodyMetrics> updateAdapter;

    public RecordRepositoryImpl(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE means a record whose value matches an existing row replaces that row
        // instead of failing.
        this.insertAdapter = new EntityInsertionAdapter<BodyMetrics>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `BodyMetrics` (`value`,`unit`,`height`,`weight`,`target`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement s, BodyMetrics e) {
                bindAll(s, e);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<BodyMetrics>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `BodyMetrics` SET `value` = ?,`unit` = ?,`height` = ?,`weight` = ?,`target` = ? WHERE `value` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement s, BodyMetrics e) {
                bindAll(s, e);
                // The SET clause reuses bindAll for slots 1 to 5, and the WHERE key takes slot 6.
                // Both come from e.value, so an update finds the row with the record's own key and
                // can never move it to another key.
                s.bindLong(6, e.value);
            }
        };
    }

    /**
     * Slot numbers follow the column lists in both adapters' SQL: value, unit, height, weight,
     * target.
     */
    static void bindAll(SupportSQLiteStatement s, BodyMetrics e) {
        s.bindLong(1, e.value);
        s.bindLong(2, e.unit);
        s.bindDouble(3, e.height);
        s.bindDouble(4, e.weight);
        s.bindDouble(5, e.target);
    }

    /**
     * A null id means no placeholder: acquire asks for zero arguments and nothing is bound, which
     * is how loadAll reuses this helper.
     */
    private ArrayList<BodyMetrics> query(String sql, Long id) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, id == null ? 0 : 1);
        if (id != null) {
            statement.bindLong(1, id);
        }
        database.assertNotSuspendingTransaction();
        Cursor c = DBUtil.query(database, statement, false, null);
        try {
            ArrayList<BodyMetrics> list = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                // Columns are read by position 0 to 4, which assumes SELECT * returns them in the
                // order value, unit, height, weight, target.
                list.add(new BodyMetrics(c.getLong(0), c.getInt(1), c.getFloat(2), c.getFloat(3), c.getFloat(4)));
            }
            return list;
        } finally {
            // The cursor is closed and the pooled statement released even if reading a row throws.
            c.close();
            statement.release();
        }
    }

    @Override
    public final BodyMetrics findById(long id) {
        ArrayList<BodyMetrics> list = query("SELECT * FROM `BodyMetrics` WHERE `value` = ?", id);
        // No matching row gives null, and only the first row is used if several come back.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public final BodyMetrics latestFor(long id) {
        return findById(id);
    }

    @Override
    public final ArrayList<BodyMetrics> loadAll() {
        return query("SELECT * FROM `BodyMetrics`", null);
    }

    @Override
    public final void insertAll(ArrayList<BodyMetrics> records) {
        database.assertNotSuspendingTransaction();
        // The whole list is written in one transaction. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls every row back.
        database.beginTransaction();
        try {
            insertAdapter.insert(records);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final int count() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM `BodyMetrics`", 0);
        return CountCallable.count(database, statement);
    }

    @Override
    public final void update(BodyMetrics record) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final LiveData<List<BodyMetrics>> observeAll() {
        // The false flag means the query is not run inside a transaction. The LiveData calls
        // loadAll again whenever Room's invalidation tracker reports a change to BodyMetrics.
        return database.getInvalidationTracker().createLiveData(new String[]{"BodyMetrics"}, false, this::loadAll);
    }
}
