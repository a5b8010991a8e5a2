/*
 * Declares the database's DAO and repository accessors, which the generated Room subclass
 * implements. clearAllTables is routed through a static helper that deletes the rows of every
 * table the invalidation tracker lists, inside one transaction.
 */
package com.health.app.obvalin.libs.room;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.storage.AlertRecordDao;
import app.storage.ConfigDao;
import app.storage.DaoRegistry;
import app.storage.MetricsRepository;
import app.storage.PageDao;
import app.storage.HeartRateDao;
import app.storage.RawStore;
import app.storage.RecordDao;
import app.storage.RecordRepository;
import app.storage.BloodSugarDao;
import app.storage.SessionRepository;

/** The app's health database (records, reminders, notes, settings); Room builds HealthMateDB_Impl. */
public abstract class HealthMateDB extends RoomDatabase {
    public abstract PageDao labelDao();

    public abstract RecordRepository recordRepository();

    public abstract AlertRecordDao itemDao();

    public abstract ConfigDao configDao();

    public abstract MetricsRepository metricsRepository();

    public abstract SessionRepository sessionRepository();

    public abstract RawStore rawStore();

    public abstract RecordDao recordDao();

    public abstract HeartRateDao heartRateDao();

    public abstract BloodSugarDao bloodSugarDao();

    public abstract DaoRegistry entityDao();

    /**
     * Delegates to the static helper, so the same clearing works for this database and for any
     * other RoomDatabase passed to it.
     */
    @Override
    public void clearAllTables() {
        clearTables(this);
    }

    // Empties every table the invalidation tracker knows, as Room's generated code does.
    public static void clearTables(RoomDatabase database) {
        // The writable database is fetched before the transaction opens. The DELETE statements run
        // on it while the transaction is managed through the RoomDatabase.
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        database.beginTransaction();
        try {
            for (String table : database.getInvalidationTracker().getTablesNames$room_runtime_release()) {
                // Each table name is wrapped in backticks, so a name that matches an SQL keyword
                // still parses.
                db.execSQL("DELETE FROM `" + table + "`");
            }
            // Reached only if every DELETE succeeded. If one throws, endTransaction in finally
            // ends the transaction unmarked, so its deletes are rolled back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
