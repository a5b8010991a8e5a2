/*
 * Builds HealthMateDB's Room database object: it hands out one lazily created data-access object
 * per accessor and gives Room the callbacks that create, drop, open, migrate and check a schema at
 * version 1. Room calls createOpenHelper when the database is built. The returned helper later
 * runs createAllTables on a new file, onPreMigrate before upgrades, and onOpen on each open;
 * onOpen stores the connection and starts invalidation tracking. Every DAO gets this instance in
 * its constructor, and all of them are created under this object's one monitor. The validation
 * checks, the drop statements and the invalidation tracker each cover eleven tables.
 */
package com.health.app.obvalin.libs.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.DBUtil;


import strings.StringDecoder;


import app.storage.ConfigDao;
import app.storage.AlertRecordDao;
import app.storage.AlertRecordDaoImpl;
import app.storage.DaoRegistry;
import app.storage.EntityDao;
import app.storage.MetricsDao;
import app.storage.MetricsRepository;
import app.storage.HeartRateDao;
import app.storage.RawStore;
import app.storage.RecordDao;
import app.storage.PageDao;
import app.storage.HeartRateDaoImpl;
import app.storage.RawPageDao;
import app.storage.RawStoreImpl;
import app.storage.SessionRepositoryImpl;
import app.storage.RecordRepositoryImpl;
import app.storage.RecordStoreImpl;
import app.storage.SampleDao;
import app.storage.RecordDaoImpl;
import app.storage.RecordRepository;
import app.storage.BloodSugarDao;
import app.storage.SessionRepository;


import android.content.Context;


import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;



public final class HealthMateDB_Impl extends HealthMateDB {
    /**
     * Each field caches one DAO for the life of this database. Volatile makes a value written
     * inside a synchronized block visible to another thread's unlocked first check, so no thread
     * reads a half-built object. No code here resets a field to null, so once set it keeps its
     * instance.
     */
    public volatile RecordRepositoryImpl recordRepository;
    /**
     * Declared as MetricsDao but returned from metricsRepository() as MetricsRepository. This
     * compiles only because MetricsDao is assignable to MetricsRepository. The field name follows
     * the accessor, not the class.
     */
    public volatile MetricsDao metricsRepository;
    /**
     * Holds a RecordStoreImpl that configDao() returns as ConfigDao. Changing either type means
     * keeping RecordStoreImpl assignable to ConfigDao.
     */
    public volatile RecordStoreImpl configDao;
    /**
     * Holds an EntityDao that entityDao() returns as DaoRegistry, so EntityDao must stay
     * assignable to DaoRegistry.
     */
    public volatile EntityDao entityDao;
    public volatile RawStoreImpl rawStore;
    public volatile HeartRateDaoImpl heartRateDao;
    /**
     * Holds the AlertRecordDaoImpl that itemDao() returns through the AlertRecordDao interface.
     */
    public volatile AlertRecordDaoImpl itemDao;
    /**
     * Holds a RawPageDao that labelDao() returns as PageDao.
     */
    public volatile RawPageDao labelDao;
    public volatile SessionRepositoryImpl sessionRepository;
    /**
     * Holds a SampleDao that bloodSugarDao() returns as BloodSugarDao.
     */
    public volatile SampleDao bloodSugarDao;
    public volatile RecordDaoImpl recordDao;

    // Each DAO is created lazily on first use, guarded by double-checked locking.
    @Override
    public final PageDao labelDao() {
        // Fast path: after the first call, the volatile read returns the cached object without
        // taking the lock.
        if (labelDao != null) {
            return labelDao;
        }
        // Every accessor locks this same database object. Concurrent first calls to different
        // accessors therefore wait for each other during construction, and so does any other code
        // that synchronizes on this instance.
        synchronized (this) {
            // The second check is needed because another thread may have built the DAO between the
            // unlocked read and getting the lock. Without it, two instances could be made and one
            // would replace the other in the field.
            if (labelDao == null) {
                // The DAO gets this database instance as its only constructor argument.
                labelDao = new RawPageDao(this);
            }
            return labelDao;
        }
    }

    /**
     * Same lazy pattern as labelDao(). The object is built once, and every later caller gets the
     * same RecordRepositoryImpl through the RecordRepository interface.
     */
    @Override
    public final RecordRepository recordRepository() {
        if (recordRepository != null) {
            return recordRepository;
        }
        synchronized (this) {
            // Re-checked under the lock so that racing first calls end up with one shared
            // repository.
            if (recordRepository == null) {
                recordRepository = new RecordRepositoryImpl(this);
            }
            return recordRepository;
        }
    }

    /**
     * Lazily builds and caches the AlertRecordDaoImpl, using the same lock and double check as the
     * other accessors.
     */
    @Override
    public final AlertRecordDao itemDao() {
        if (itemDao != null) {
            return itemDao;
        }
        synchronized (this) {
            // A thread that lost the race finds the field already set here and returns the other
            // thread's instance.
            if (itemDao == null) {
                itemDao = new AlertRecordDaoImpl(this);
            }
            return itemDao;
        }
    }

    /**
     * Room calls this while building the database. It wires the schema callbacks below into a
     * RoomOpenHelper and has the configured factory wrap that in the real SQLite open helper.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // Delegate(1) declares schema version 1. The two strings passed after the delegate are
        // Room's identity hash and legacy hash, which Room checks on open to detect a stored
        // schema that differs from this one.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Runs thirteen statements in this order on a database with no tables yet. Room
                // calls it when the file is created and, after dropAllTables, on destructive
                // recreation. An edit here does not reach an existing file unless it is dropped
                // and recreated.
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Runs eleven statements, against thirteen in createAllTables. Room uses this path
                // when it discards the old schema, so whatever these statements remove loses its
                // rows.
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                // The list comes from the outer database's field. If no callbacks were registered
                // it is null and the loop is skipped.
                final List _callbacks = HealthMateDB_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    // Only touches each registered callback; none of them is invoked here.
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        // Calling getClass only dereferences the entry, so a null element in the
                        // list would throw a NullPointerException here.
                        HealthMateDB_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            // Runs after createAllTables on a new database. It walks the callbacks the same way
            // dropAllTables does, calling only getClass on each.
            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                final List _callbacks = HealthMateDB_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        HealthMateDB_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            // Runs every time a connection is opened, after any creation or migration has
            // finished.
            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // The connection is stored before the tracker is set up, so this database object
                // already holds it when tracking starts and when the callbacks below run.
                HealthMateDB_Impl.this.mDatabase = db;
                // Sets up invalidation tracking on this connection. This is how Room notices
                // writes to the tables named in createInvalidationTracker.
                HealthMateDB_Impl.this.internalInitInvalidationTracker(db);
                final List _callbacks = HealthMateDB_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        // Here each registered callback's onOpen is invoked, in list order, after
                        // tracking is ready.
                        HealthMateDB_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            // Nothing runs after a migration, so anything onPreMigrate removes stays removed
            // unless the migration itself recreates it.
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Drops Room's FTS content-sync triggers before migrations run, so migrations
                // alter tables without those triggers attached.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares each expected table schema with the one read from the database.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Expected first table, eight columns keyed by column name. Each Column takes a
                // name, a declared type, a not-null flag, a primary-key position, a default value
                // and a created-from marker. Position 1 marks the single primary-key column; 0
                // marks an ordinary column.
                final HashMap<String, TableInfo.Column> _columnsFirst = new HashMap<String, TableInfo.Column>(8);
                // Every column in this table is NOT NULL, and this first entry alone is the
                // primary key.
                _columnsFirst.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
                // Map keys must be distinct column names. A repeated key would overwrite the
                // earlier entry, leaving the expected table short one column and the equality
                // check below failing.
                _columnsFirst.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFirst.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFirst.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFirst.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFirst.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFirst.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFirst.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                // The empty sets say the expected table has no foreign keys and no indices. One
                // created on the real table but not listed here makes the comparison fail.
                final HashSet _foreignKeysFirst = new HashSet<>(0);
                final HashSet _indicesFirst = new HashSet<>(0);
                // Combines the table name with the column map and the two sets into the layout the
                // code expects.
                final TableInfo _infFirst = new TableInfo(StringDecoder.decode(""), _columnsFirst, _foreignKeysFirst, _indicesFirst);
                // TableInfo.read asks SQLite for the named table's columns, foreign keys and
                // indices on this connection.
                final TableInfo _existingFirst = TableInfo.read(db, StringDecoder.decode(""));
                // The checks stop at the first mismatch, so later tables are not examined once one
                // fails.
                if (!_infFirst.equals(_existingFirst)) {
                    // The message joins a prefix, the expected layout's text, a separator and the
                    // found layout's text, so both appear side by side in the error.
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infFirst + StringDecoder.decode("") + _existingFirst);
                }
                // Second table: three columns, all NOT NULL, with the primary key on the first.
                final HashMap<String, TableInfo.Column> _columnsSecond = new HashMap<String, TableInfo.Column>(3);
                _columnsSecond.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
                _columnsSecond.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsSecond.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                final HashSet _foreignKeysSecond = new HashSet<>(0);
                final HashSet _indicesSecond = new HashSet<>(0);
                final TableInfo _infSecond = new TableInfo(StringDecoder.decode(""), _columnsSecond, _foreignKeysSecond, _indicesSecond);
                final TableInfo _existingSecond = TableInfo.read(db, StringDecoder.decode(""));
                // Same failure handling as the first table: a false result with both layouts in
                // the message.
                if (!_infSecond.equals(_existingSecond)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infSecond + StringDecoder.decode("") + _existingSecond);
                }
                // Third table: seven columns, all NOT NULL, with the primary key on the first.
                final HashMap<String, TableInfo.Column> _columnsThird = new HashMap<String, TableInfo.Column>(7);
                _columnsThird.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
                _columnsThird.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                // Held in a local before being put. The map entry is the same as if it were
                // created inline.
                final TableInfo.Column _thirdColumnOfThird = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
                _columnsThird.put(StringDecoder.decode(""), _thirdColumnOfThird);
                _columnsThird.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsThird.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsThird.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                // The only column in this table given a default value. In every other column here
                // the default is null.
                _columnsThird.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, StringDecoder.decode(""), 1));
                final HashSet _foreignKeysThird = new HashSet<>(0);
                final HashSet _indicesThird = new HashSet<>(0);
                final TableInfo _infThird = new TableInfo(StringDecoder.decode(""), _columnsThird, _foreignKeysThird, _indicesThird);
                final TableInfo _existingThird = TableInfo.read(db, StringDecoder.decode(""));
                if (!_infThird.equals(_existingThird)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infThird + StringDecoder.decode("") + _existingThird);
                }
                // Fourth table: five columns, all NOT NULL, with the primary key on the first. The
                // fifth and sixth tables follow the same pattern.
                final HashMap<String, TableInfo.Column> _columnsFourth = new HashMap<String, TableInfo.Column>(5);
                _columnsFourth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
                _columnsFourth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                // Built ahead of its put like the third table's third column, with no other effect
                // on the comparison.
                final TableInfo.Column _thirdColumnOfFourth = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
                _columnsFourth.put(StringDecoder.decode(""), _thirdColumnOfFourth);
                _columnsFourth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFourth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                final HashSet _foreignKeysFourth = new HashSet<>(0);
                final HashSet _indicesFourth = new HashSet<>(0);
                final TableInfo _infFourth = new TableInfo(StringDecoder.decode(""), _columnsFourth, _foreignKeysFourth, _indicesFourth);
                final TableInfo _existingFourth = TableInfo.read(db, StringDecoder.decode(""));
                if (!_infFourth.equals(_existingFourth)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infFourth + StringDecoder.decode("") + _existingFourth);
                }
                // Fifth table: five entries, every one NOT NULL, with the first as the primary
                // key.
                final HashMap<String, TableInfo.Column> _columnsFifth = new HashMap<String, TableInfo.Column>(5);
                _columnsFifth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
                _columnsFifth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                final TableInfo.Column _thirdColumnOfFifth = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
                _columnsFifth.put(StringDecoder.decode(""), _thirdColumnOfFifth);
                _columnsFifth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFifth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                final HashSet _foreignKeysFifth = new HashSet<>(0);
                final HashSet _indicesFifth = new HashSet<>(0);
                final TableInfo _infFifth = new TableInfo(StringDecoder.decode(""), _columnsFifth, _foreignKeysFifth, _indicesFifth);
                final TableInfo _existingFifth = TableInfo.read(db, StringDecoder.decode(""));
                if (!_infFifth.equals(_existingFifth)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infFifth + StringDecoder.decode("") + _existingFifth);
                }
                // Sixth table: five columns. Here the second column is the one built into a local
                // first.
                final HashMap<String, TableInfo.Column> _columnsSixth = new HashMap<String, TableInfo.Column>(5);
                _columnsSixth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
                final TableInfo.Column _secondColumnOfSixth = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
                _columnsSixth.put(StringDecoder.decode(""), _secondColumnOfSixth);
                _columnsSixth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsSixth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsSixth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                final HashSet _foreignKeysSixth = new HashSet<>(0);
                final HashSet _indicesSixth = new HashSet<>(0);
                final TableInfo _infSixth = new TableInfo(StringDecoder.decode(""), _columnsSixth, _foreignKeysSixth, _indicesSixth);
                final TableInfo _existingSixth = TableInfo.read(db, StringDecoder.decode(""));
                if (!_infSixth.equals(_existingSixth)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infSixth + StringDecoder.decode("") + _existingSixth);
                }
                // Seventh table: six columns, all NOT NULL, with the primary key on the first.
                final HashMap<String, TableInfo.Column> _columnsSeventh = new HashMap<String, TableInfo.Column>(6);
                _columnsSeventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
                _columnsSeventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsSeventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsSeventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsSeventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsSeventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                final HashSet _foreignKeysSeventh = new HashSet<>(0);
                final HashSet _indicesSeventh = new HashSet<>(0);
                final TableInfo _infSeventh = new TableInfo(StringDecoder.decode(""), _columnsSeventh, _foreignKeysSeventh, _indicesSeventh);
                final TableInfo _existingSeventh = TableInfo.read(db, StringDecoder.decode(""));
                if (!_infSeventh.equals(_existingSeventh)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infSeventh + StringDecoder.decode("") + _existingSeventh);
                }
                // Eighth table: seven columns, all NOT NULL, with the first as the primary key.
                final HashMap<String, TableInfo.Column> _columnsEighth = new HashMap<String, TableInfo.Column>(7);
                _columnsEighth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
                _columnsEighth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsEighth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsEighth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsEighth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsEighth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsEighth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                final HashSet _foreignKeysEighth = new HashSet<>(0);
                final HashSet _indicesEighth = new HashSet<>(0);
                final TableInfo _infEighth = new TableInfo(StringDecoder.decode(""), _columnsEighth, _foreignKeysEighth, _indicesEighth);
                final TableInfo _existingEighth = TableInfo.read(db, StringDecoder.decode(""));
                if (!_infEighth.equals(_existingEighth)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infEighth + StringDecoder.decode("") + _existingEighth);
                }
                // Ninth table: five columns with the same not-null and key pattern as the fourth.
                final HashMap<String, TableInfo.Column> _columnsNinth = new HashMap<String, TableInfo.Column>(5);
                _columnsNinth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
                _columnsNinth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsNinth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsNinth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsNinth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                final HashSet _foreignKeysNinth = new HashSet<>(0);
                final HashSet _indicesNinth = new HashSet<>(0);
                final TableInfo _infNinth = new TableInfo(StringDecoder.decode(""), _columnsNinth, _foreignKeysNinth, _indicesNinth);
                final TableInfo _existingNinth = TableInfo.read(db, StringDecoder.decode(""));
                if (!_infNinth.equals(_existingNinth)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infNinth + StringDecoder.decode("") + _existingNinth);
                }
                // Tenth table: seventy column entries are put against an initial capacity of 66.
                // Capacity is only a sizing hint, so the map grows and keeps every distinct key.
                final HashMap<String, TableInfo.Column> _columnsTenth = new HashMap<String, TableInfo.Column>(66);
                // As in every other table, only this first entry is in the primary key.
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
                // This NOT NULL column also carries a default value.
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, StringDecoder.decode(""), 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                // From here to the end of this map every column is nullable, with the not-null
                // flag false; only the first five entries are NOT NULL. A nullable column here
                // must also be nullable in SQLite, or the check fails.
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                // Like all the others, this table is expected to have no foreign keys and no
                // indices.
                final HashSet _foreignKeysTenth = new HashSet<>(0);
                final HashSet _indicesTenth = new HashSet<>(0);
                final TableInfo _infTenth = new TableInfo(StringDecoder.decode(""), _columnsTenth, _foreignKeysTenth, _indicesTenth);
                // This is the widest table, so a column added to it without a matching entry above
                // is the likeliest cause of a failed check.
                final TableInfo _existingTenth = TableInfo.read(db, StringDecoder.decode(""));
                if (!_infTenth.equals(_existingTenth)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infTenth + StringDecoder.decode("") + _existingTenth);
                }
                // Eleventh table: thirty-six entries, with the first four NOT NULL and the
                // remaining thirty-two nullable.
                final HashMap<String, TableInfo.Column> _columnsEleventh = new HashMap<String, TableInfo.Column>(36);
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                // From this entry on, every column of the eleventh table is nullable.
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                final HashSet _foreignKeysEleventh = new HashSet<>(0);
                final HashSet _indicesEleventh = new HashSet<>(0);
                final TableInfo _infEleventh = new TableInfo(StringDecoder.decode(""), _columnsEleventh, _foreignKeysEleventh, _indicesEleventh);
                // Reads the eleventh table's real layout for the last comparison.
                final TableInfo _existingEleventh = TableInfo.read(db, StringDecoder.decode(""));
                if (!_infEleventh.equals(_existingEleventh)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infEleventh + StringDecoder.decode("") + _existingEleventh);
                }
                // Reached only when all eleven tables match. A valid result carries a null
                // message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringDecoder.decode(""), StringDecoder.decode(""));
        // Reads the context and database name that Room gathered in the builder configuration.
        final Context context = config.context;
        // Kotlin's null check throws a NullPointerException naming context if the configuration
        // has none.
        Intrinsics.checkNotNull(context, "context");
        // A null name is passed on as is. By SupportSQLiteOpenHelper's convention it gives an
        // in-memory database.
        final String name = config.name;
        // The two false flags turn off the no-backup-directory option and the
        // allow-data-loss-on-recovery option.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, name, _openCallback, false, false);
        // The configuration's factory builds the real helper, so a factory set on the builder
        // decides which SQLite implementation wraps the RoomOpenHelper.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Lazily builds the RecordStoreImpl behind the ConfigDao interface, using the shared lock and
     * double check.
     */
    @Override
    public final ConfigDao configDao() {
        if (configDao != null) {
            return configDao;
        }
        synchronized (this) {
            // Construction happens at most once, because the field is only written while this
            // check holds under the lock.
            if (configDao == null) {
                configDao = new RecordStoreImpl(this);
            }
            return configDao;
        }
    }

    /**
     * Returns the cached MetricsDao through the MetricsRepository interface and builds it on first
     * use.
     */
    @Override
    public final MetricsRepository metricsRepository() {
        if (metricsRepository != null) {
            return metricsRepository;
        }
        synchronized (this) {
            // The object built here has the implementation type named in the field, not the
            // interface the accessor declares.
            if (metricsRepository == null) {
                metricsRepository = new MetricsDao(this);
            }
            return metricsRepository;
        }
    }

    /**
     * Lazily builds the SessionRepositoryImpl. Concurrent first callers all get the one instance
     * stored in the field.
     */
    @Override
    public final SessionRepository sessionRepository() {
        if (sessionRepository != null) {
            return sessionRepository;
        }
        synchronized (this) {
            // Checked again after the lock is taken, for the same race as in labelDao().
            if (sessionRepository == null) {
                sessionRepository = new SessionRepositoryImpl(this);
            }
            return sessionRepository;
        }
    }

    /**
     * Lazily builds the RawStoreImpl behind the RawStore interface.
     */
    @Override
    public final RawStore rawStore() {
        if (rawStore != null) {
            return rawStore;
        }
        synchronized (this) {
            // Only the thread that sees null under the lock constructs the object; the others
            // return what it stored.
            if (rawStore == null) {
                rawStore = new RawStoreImpl(this);
            }
            return rawStore;
        }
    }

    /**
     * Lazily builds and caches the RecordDaoImpl returned as RecordDao.
     */
    @Override
    public final RecordDao recordDao() {
        if (recordDao != null) {
            return recordDao;
        }
        synchronized (this) {
            // The same lock-protected second check as the other accessors keeps this DAO to a
            // single instance.
            if (recordDao == null) {
                recordDao = new RecordDaoImpl(this);
            }
            return recordDao;
        }
    }

    /**
     * Lazily builds the HeartRateDaoImpl, with the same locking as every other accessor.
     */
    @Override
    public final HeartRateDao heartRateDao() {
        if (heartRateDao != null) {
            return heartRateDao;
        }
        synchronized (this) {
            // Constructed with this database as its argument, like every DAO here.
            if (heartRateDao == null) {
                heartRateDao = new HeartRateDaoImpl(this);
            }
            return heartRateDao;
        }
    }

    /**
     * Tells Room which type converters each DAO type needs. A new map is built on every call.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each key is the declared return type of one of the eleven accessors, and each maps to an
        // empty list, so none of them needs a type converter. A new DAO type would need its own
        // entry here.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Collections.emptyList gives a shared immutable list, so these lists cannot be added to
        // later.
        _typeConvertersMap.put(HeartRateDao.class, Collections.emptyList());
        _typeConvertersMap.put(PageDao.class, Collections.emptyList());
        _typeConvertersMap.put(AlertRecordDao.class, Collections.emptyList());
        _typeConvertersMap.put(SessionRepository.class, Collections.emptyList());
        _typeConvertersMap.put(BloodSugarDao.class, Collections.emptyList());
        _typeConvertersMap.put(RecordRepository.class, Collections.emptyList());
        _typeConvertersMap.put(ConfigDao.class, Collections.emptyList());
        _typeConvertersMap.put(MetricsRepository.class, Collections.emptyList());
        _typeConvertersMap.put(RecordDao.class, Collections.emptyList());
        _typeConvertersMap.put(DaoRegistry.class, Collections.emptyList());
        _typeConvertersMap.put(RawStore.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Returns the cached SampleDao as BloodSugarDao and creates it under the lock on first use.
     */
    @Override
    public final BloodSugarDao bloodSugarDao() {
        if (bloodSugarDao != null) {
            return bloodSugarDao;
        }
        synchronized (this) {
            if (bloodSugarDao == null) {
                // The SampleDao receives this database instance, as the other DAOs do.
                bloodSugarDao = new SampleDao(this);
            }
            return bloodSugarDao;
        }
    }

    /**
     * Returns the cached EntityDao through the DaoRegistry interface, created once under the lock.
     */
    @Override
    public final DaoRegistry entityDao() {
        if (entityDao != null) {
            return entityDao;
        }
        synchronized (this) {
            if (entityDao == null) {
                // The one EntityDao instance for this database is created here.
                entityDao = new EntityDao(this);
            }
            return entityDao;
        }
    }

    /**
     * Builds the tracker that Room uses to notify observers when the listed tables change.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The empty shadow-table map means no table's changes are reported under another table's
        // name.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        // The empty view map means no views are tracked, so only real tables can trigger
        // notifications.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Eleven table names follow the two maps, matching the eleven tables checked in
        // onValidateSchema. A table left off this list would not notify observers when it is
        // written to.
        return new InvalidationTracker(this, shadowTablesMap, _viewTables, StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * No auto-migration specs are required, so Room needs none from the builder. A fresh empty set
     * is returned on each call.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    /**
     * Room gets no automatic migrations from this class: the result is an empty fixed-size list,
     * and the spec map passed in is not read.
     */
    @Override
    public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }
}
