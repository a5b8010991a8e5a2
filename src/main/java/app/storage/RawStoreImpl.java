/*
 * Reads and writes the Span settings table through Room. It has one insert-or-replace adapter, one
 * update adapter and a single-row read. Writes run inside a transaction, so a failure rolls back,
 * and every path first asserts it is not inside a suspending transaction. The enabled flag is
 * stored as 1 or 0 and read back as true for any nonzero value.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Span;

/** Room access to the tracker settings row. */
public final class RawStoreImpl implements RawStore {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Span> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<Span> updateAdapter;

    public RawStoreImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<Span>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that conflicts on a unique or primary key is replaced
                // instead of failing, so save works for both a new and an existing row.
                return "INSERT OR REPLACE INTO `Span` (`id`,`enabled`,`count`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement s, Span e) {
                s.bindLong(1, e.id);
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                s.bindLong(2, e.enabled ? 1 : 0);
                s.bindLong(3, e.count);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Span>(database) {
            @Override
            public String createQuery() {
                // The WHERE id placeholder comes last, so the bind below puts id third, after
                // enabled and count.
                return "UPDATE OR ABORT `Span` SET `enabled` = ?,`count` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement s, Span e) {
                s.bindLong(1, e.enabled ? 1 : 0);
                s.bindLong(2, e.count);
                // An id that matches no row updates nothing, and the affected-row count from
                // handle is ignored in update.
                s.bindLong(3, e.id);
            }
        };
    }

    @Override
    public final Span read() {
        // LIMIT 1 with no ORDER BY returns one row without a defined choice if the table holds
        // several.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `id`,`enabled`,`count` FROM `Span` LIMIT 1", 0);
        database.assertNotSuspendingTransaction();
        Cursor c = DBUtil.query(database, statement, false, null);
        try {
            // Returns null when the table is empty. Any nonzero enabled value reads as true.
            return c.moveToFirst() ? new Span(c.getLong(0), c.getInt(1) != 0, c.getInt(2)) : null;
        } finally {
            c.close();
            statement.release();
        }
    }

    @Override
    public final void save(Span p) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(p);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void update(Span p) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle runs the UPDATE OR ABORT statement, so a constraint violation aborts it and
            // the transaction then rolls back.
            updateAdapter.handle(p);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
