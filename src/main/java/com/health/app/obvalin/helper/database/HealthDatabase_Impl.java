/*
 * Builds the Room database behind HealthDatabase. createOpenHelper wires a RoomOpenHelper delegate
 * that sets up or rebuilds the schema by running decoded SQL statements. On open, the delegate
 * checks that seven tables match their expected column layouts, then stores the open database and
 * tells the registered callbacks. createInvalidationTracker hands Room a list of decoded table
 * names so observers can learn which tables changed. Six DAO accessors each create their
 * implementation lazily under double-checked locking on volatile fields, and each implementation
 * is given this database. No type converters, auto-migration specs or auto-migrations are
 * declared.
 */
package com.health.app.obvalin.helper.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.DBUtil;



import app.health.dao.GoalDao;
import app.health.dao.IntakeDaoImpl;
import app.health.dao.ItemDao;
import app.health.dao.MealDao;
import app.health.dao.TraceRecordDao;
import app.health.dao.LinkDao;
import app.health.dao.PageDao;
import app.health.dao.PageDaoImpl;
import app.health.dao.ProfileDao;
import app.health.dao.ProfileDaoImpl;
import app.health.dao.SummaryDao;
import app.health.dao.TrackDaoImpl;

import strings.StringDecoder;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HealthDatabase_Impl extends HealthDatabase {
    /**
     * Cached DAO instances, one per accessor. Each starts null and is assigned by its own accessor
     * inside a synchronized block. Field names do not follow the accessors: linkDao() uses
     * noteDao, summaryDao() uses metricDao, itemDao() uses profileDao, profileDao() uses
     * sessionDao, mealDao() uses healthDao and goalDao() uses reminderDao. volatile lets the
     * unlocked first read in each accessor see a fully built instance.
     */
    public volatile ItemDao noteDao;
    public volatile PageDao metricDao;
    public volatile IntakeDaoImpl profileDao;
    public volatile ProfileDaoImpl sessionDao;
    public volatile PageDaoImpl healthDao;
    public volatile TrackDaoImpl reminderDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 is the schema version Room compares with the version stored in the
        // file. The two decoded strings after the delegate fill RoomOpenHelper's identity-hash and
        // legacy-hash parameters, which Room checks against the hash recorded in the file.
        // RoomOpenHelper calls the hooks below at the matching points of create, migrate and open.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            // Called when the file has no schema yet. The nine decoded statements run one after
            // another in the order written, so a statement that relies on an earlier one must stay
            // below it.
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
            }

            // Room calls this when it rebuilds the schema instead of migrating it. The seven
            // decoded statements run in the order written before createAllTables runs again.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
            }

            // Runs before any migration step. DBUtil.dropFtsSyncTriggers removes the triggers Room
            // creates to keep FTS tables in sync, so a migration can change tables without those
            // triggers firing.
            @Override
            public final void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set before the invalidation tracker is initialised and before
                // any callback runs, because both work on the open database.
                HealthDatabase_Impl.this.mDatabase = _db;
                HealthDatabase_Impl.this.internalInitInvalidationTracker(_db);
                // The list size is read once before the loop, so a callback added while the loop
                // runs is not called in this pass. A null list means no callbacks were set, and
                // the loop is skipped.
                final List<?> _callbacks = HealthDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    final int _size = _callbacks.size();
                    for (int i = 0; i < _size; i++) {
                        HealthDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            // Nothing extra runs after first creation or after migrations; the schema comes only
            // from createAllTables.
            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Builds the expected layout of each table and compares it with what TableInfo.read
            // finds in the open file, one table at a time. The first mismatch returns a failed
            // result, and the tables after it are not checked. Its message joins two decoded text
            // pieces with the expected and the found TableInfo. A valid result comes back only
            // when all seven tables match.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column takes a name, a declared type, a not-null flag, a primary-key
                // position, a default value and a created-from marker. Position 1 marks the single
                // key column and 0 a plain column. The null default means no default is expected,
                // and the trailing 1 marks a column declared from an entity. The capacity of 10
                // matches the ten columns put here.
                final HashMap<String, TableInfo.Column> _columnsFirstTable = new HashMap<String, TableInfo.Column>(10);
                _columnsFirstTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
                _columnsFirstTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFirstTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFirstTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFirstTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFirstTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFirstTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFirstTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFirstTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFirstTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                // Both sets are empty, so the expected table has no foreign keys and no indices. A
                // stored table that has either will not compare equal.
                final HashSet _foreignKeysFirstTable = new HashSet<>(0);
                final HashSet _indicesFirstTable = new HashSet<>(0);
                final TableInfo _infoFirstTable = new TableInfo(StringDecoder.decode(""), _columnsFirstTable, _foreignKeysFirstTable, _indicesFirstTable);
                // TableInfo.read queries the open file for this table's columns, foreign keys and
                // indices. equals then compares that result field by field with the expected info.
                final TableInfo _existingFirstTable = TableInfo.read(_db, StringDecoder.decode(""));
                // A failed result makes RoomOpenHelper report a schema error carrying this
                // message, so the file is not used with a layout that differs from the entities.
                if (! _infoFirstTable.equals(_existingFirstTable)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + _infoFirstTable + StringDecoder.decode("") + _existingFirstTable);
                }
                // Second table: seven columns, where the first one put is the key at position 1
                // and the other six are plain not-null columns.
                final HashMap<String, TableInfo.Column> _columnsSecondTable = new HashMap<String, TableInfo.Column>(7);
                _columnsSecondTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
                _columnsSecondTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsSecondTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsSecondTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsSecondTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsSecondTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsSecondTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                final HashSet _foreignKeysSecondTable = new HashSet<>(0);
                final HashSet _indicesSecondTable = new HashSet<>(0);
                final TableInfo _infoSecondTable = new TableInfo(StringDecoder.decode(""), _columnsSecondTable, _foreignKeysSecondTable, _indicesSecondTable);
                final TableInfo _existingSecondTable = TableInfo.read(_db, StringDecoder.decode(""));
                if (! _infoSecondTable.equals(_existingSecondTable)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + _infoSecondTable + StringDecoder.decode("") + _existingSecondTable);
                }
                // Third table: six columns, one key at position 1 and five plain not-null columns.
                final HashMap<String, TableInfo.Column> _columnsThirdTable = new HashMap<String, TableInfo.Column>(6);
                _columnsThirdTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
                _columnsThirdTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsThirdTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsThirdTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsThirdTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsThirdTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                final HashSet _foreignKeysThirdTable = new HashSet<>(0);
                final HashSet _indicesThirdTable = new HashSet<>(0);
                final TableInfo _infoThirdTable = new TableInfo(StringDecoder.decode(""), _columnsThirdTable, _foreignKeysThirdTable, _indicesThirdTable);
                final TableInfo _existingThirdTable = TableInfo.read(_db, StringDecoder.decode(""));
                if (! _infoThirdTable.equals(_existingThirdTable)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + _infoThirdTable + StringDecoder.decode("") + _existingThirdTable);
                }
                // Fourth table: the same shape as the third, with six columns of which one is the
                // key.
                final HashMap<String, TableInfo.Column> _columnsFourthTable = new HashMap<String, TableInfo.Column>(6);
                _columnsFourthTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
                _columnsFourthTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFourthTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFourthTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFourthTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFourthTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                final HashSet _foreignKeysFourthTable = new HashSet<>(0);
                final HashSet _indicesFourthTable = new HashSet<>(0);
                final TableInfo _infoFourthTable = new TableInfo(StringDecoder.decode(""), _columnsFourthTable, _foreignKeysFourthTable, _indicesFourthTable);
                final TableInfo _existingFourthTable = TableInfo.read(_db, StringDecoder.decode(""));
                if (! _infoFourthTable.equals(_existingFourthTable)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + _infoFourthTable + StringDecoder.decode("") + _existingFourthTable);
                }
                // Fifth table: sixteen columns. Here the key column is the last one put, and
                // exactly one column allows null. A stored table where that column is NOT NULL, or
                // where any other column is nullable, fails the check. Put order has no effect,
                // because the columns are compared as a map.
                final HashMap<String, TableInfo.Column> _columnsFifthTable = new HashMap<String, TableInfo.Column>(16);
                _columnsFifthTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFifthTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFifthTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFifthTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFifthTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFifthTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFifthTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFifthTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFifthTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFifthTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                // The only column checked anywhere in this validation with not-null set to false.
                _columnsFifthTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                _columnsFifthTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFifthTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFifthTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsFifthTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                // Key column of the fifth table, at primary-key position 1.
                _columnsFifthTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
                final HashSet _foreignKeysFifthTable = new HashSet<>(0);
                final HashSet _indicesFifthTable = new HashSet<>(0);
                final TableInfo _infoFifthTable = new TableInfo(StringDecoder.decode(""), _columnsFifthTable, _foreignKeysFifthTable, _indicesFifthTable);
                final TableInfo _existingFifthTable = TableInfo.read(_db, StringDecoder.decode(""));
                if (! _infoFifthTable.equals(_existingFifthTable)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + _infoFifthTable + StringDecoder.decode("") + _existingFifthTable);
                }
                // Sixth table: six columns, one key at position 1 and five plain not-null columns.
                final HashMap<String, TableInfo.Column> _columnsSixthTable = new HashMap<String, TableInfo.Column>(6);
                _columnsSixthTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
                _columnsSixthTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsSixthTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsSixthTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsSixthTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                _columnsSixthTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                final HashSet _foreignKeysSixthTable = new HashSet<>(0);
                final HashSet _indicesSixthTable = new HashSet<>(0);
                final TableInfo _infoSixthTable = new TableInfo(StringDecoder.decode(""), _columnsSixthTable, _foreignKeysSixthTable, _indicesSixthTable);
                final TableInfo _existingSixthTable = TableInfo.read(_db, StringDecoder.decode(""));
                if (! _infoSixthTable.equals(_existingSixthTable)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + _infoSixthTable + StringDecoder.decode("") + _existingSixthTable);
                }
                // Seventh table: two columns, a key at position 1 and one plain not-null column.
                final HashMap<String, TableInfo.Column> _columnsSeventhTable = new HashMap<String, TableInfo.Column>(2);
                _columnsSeventhTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
                _columnsSeventhTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
                final HashSet _foreignKeysSeventhTable = new HashSet<>(0);
                final HashSet _indicesSeventhTable = new HashSet<>(0);
                final TableInfo _infoSeventhTable = new TableInfo(StringDecoder.decode(""), _columnsSeventhTable, _foreignKeysSeventhTable, _indicesSeventhTable);
                final TableInfo _existingSeventhTable = TableInfo.read(_db, StringDecoder.decode(""));
                if (! _infoSeventhTable.equals(_existingSeventhTable)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + _infoSeventhTable + StringDecoder.decode("") + _existingSeventhTable);
                }
                // Reached only when all seven tables matched their expected layouts.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringDecoder.decode(""), StringDecoder.decode(""));
        // The RoomOpenHelper becomes the callback in this SQLite configuration, so the helper
        // built by the configured factory calls back into the delegate hooks above when the file
        // is created, upgraded or opened. The two false arguments are the no-backup-directory flag
        // and the allow-data-loss-on-recovery flag.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, _openHelper, false, false);
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views are tracked, so both maps are empty. The seven decoded
        // names are the tables the tracker watches. Observers and observable queries can refer
        // only to tables in this list.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Maps each DAO interface to the converter classes it needs. Every list is empty, so Room's
     * builder requires no type converter for any of the six DAOs.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(MealDao.class, Collections.emptyList());
        _typeConvertersMap.put(SummaryDao.class, Collections.emptyList());
        _typeConvertersMap.put(TraceRecordDao.class, Collections.emptyList());
        _typeConvertersMap.put(GoalDao.class, Collections.emptyList());
        _typeConvertersMap.put(ProfileDao.class, Collections.emptyList());
        _typeConvertersMap.put(LinkDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Empty, so no auto-migration needs a spec class passed to the builder.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * No auto-migrations exist. An upgrade from an older schema version has to come from
     * migrations given to the builder, or from whatever fallback the builder is set to use.
     */
    @Override
    public final List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Lazily creates the MealDao as a PageDaoImpl stored in healthDao. Once healthDao is set, the
     * first read returns it without taking a lock.
     */
    @Override
    public final MealDao mealDao() {
        if (healthDao != null) {
            return healthDao;
        } else {
            // All six accessors lock the same monitor, this, so first-time creation of different
            // DAOs happens one at a time. The second null check inside the lock stops two threads
            // that both saw null from each building an instance.
            synchronized(this) {
                if(healthDao == null) {
                    healthDao = new PageDaoImpl(this);
                }
                return healthDao;
            }
        }
    }

    /**
     * Same double-checked pattern: the SummaryDao is a PageDao kept in metricDao, and it is built
     * at most once by this accessor.
     */
    @Override
    public final SummaryDao summaryDao() {
        if (metricDao != null) {
            return metricDao;
        } else {
            synchronized(this) {
                if(metricDao == null) {
                    metricDao = new PageDao(this);
                }
                return metricDao;
            }
        }
    }

    /**
     * Same pattern: the TraceRecordDao is an IntakeDaoImpl kept in profileDao, not in the field
     * named after this accessor.
     */
    @Override
    public final TraceRecordDao itemDao() {
        if (profileDao != null) {
            return profileDao;
        } else {
            synchronized(this) {
                if(profileDao == null) {
                    profileDao = new IntakeDaoImpl(this);
                }
                return profileDao;
            }
        }
    }

    /**
     * Same pattern: the ProfileDao is a ProfileDaoImpl kept in sessionDao, and it receives this
     * database when it is created.
     */
    @Override
    public final ProfileDao profileDao() {
        if (sessionDao != null) {
            return sessionDao;
        } else {
            synchronized(this) {
                if(sessionDao == null) {
                    sessionDao = new ProfileDaoImpl(this);
                }
                return sessionDao;
            }
        }
    }

    /**
     * Same pattern: the LinkDao is an ItemDao kept in noteDao, and it is built at most once by
     * this accessor.
     */
    @Override
    public final LinkDao linkDao() {
        if (noteDao != null) {
            return noteDao;
        } else {
            synchronized(this) {
                if(noteDao == null) {
                    noteDao = new ItemDao(this);
                }
                return noteDao;
            }
        }
    }

    /**
     * Same pattern: the GoalDao is a TrackDaoImpl kept in reminderDao, and it is created on the
     * first call and reused afterwards.
     */
    @Override
    public final GoalDao goalDao() {
        if (reminderDao != null) {
            return reminderDao;
        } else {
            synchronized(this) {
                if(reminderDao == null) {
                    reminderDao = new TrackDaoImpl(this);
                }
                return reminderDao;
            }
        }
    }
}
