package com.health.app.obvalin.libs.room;

import persistence.OpenConfig;
import persistence.OpenHelper;
import persistence.QueryExecutor;
import persistence.TableChangeTracker;

import strings.StringDecoder;

import opener.SupportOpenHelper;

import app.storage.ConfigDao;
import dao.ConfigDaoImpl;
import app.storage.EntityDao;
import dao.EntityDaoImpl;
import dao.ItemDao;
import dao.ItemDaoImpl;
import app.storage.MetricsRepository;
import dao.MetricsRepositoryImpl;
import app.storage.PageDao2;
import dao.PageDao2Impl;
import app.storage.RawStore;
import dao.RawStoreImpl;
import app.storage.RecordDao;
import app.storage.RecordDao2;
import dao.RecordDao2Impl;
import app.storage.RecordDaoImpl;
import app.storage.RecordRepository;
import dao.RecordRepositoryImpl;
import app.storage.SampleDao2;
import dao.SampleDao2Impl;
import app.storage.SessionRepository;
import dao.SessionRepositoryImpl;

import sqldb.SqlDatabase;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import migration.SchemaMigration;

import schema.TableSchema;

public final class HealthMateDB_Impl extends HealthMateDB {
    public volatile RecordRepositoryImpl recordRepository;
    public volatile MetricsRepositoryImpl metricsRepository;
    public volatile ConfigDaoImpl configDao;
    public volatile EntityDaoImpl entityDao;
    public volatile RawStoreImpl rawStore;
    public volatile PageDao2Impl pageDao2;
    public volatile ItemDaoImpl itemDao;
    public volatile RecordDao2Impl recordDao2;
    public volatile SessionRepositoryImpl sessionRepository;
    public volatile SampleDao2Impl sampleDao2;
    public volatile RecordDaoImpl recordDao;

    // Each DAO is created lazily on first use, guarded by double-checked locking.
    @Override
    public final RecordDao2 recordDao2() {
        if (recordDao2 != null) {
            return recordDao2;
        }
        synchronized (this) {
            if (recordDao2 == null) {
                recordDao2 = new RecordDao2Impl(this);
            }
            return recordDao2;
        }
    }

    @Override
    public final RecordRepository recordRepository() {
        if (recordRepository != null) {
            return recordRepository;
        }
        synchronized (this) {
            if (recordRepository == null) {
                recordRepository = new RecordRepositoryImpl(this);
            }
            return recordRepository;
        }
    }

    @Override
    public final ItemDao itemDao() {
        if (itemDao != null) {
            return itemDao;
        }
        synchronized (this) {
            if (itemDao == null) {
                itemDao = new ItemDaoImpl(this);
            }
            return itemDao;
        }
    }

    @Override
    public final SupportOpenHelper createOpenHelper(final OpenConfig config) {
        final OpenHelper _openCallback = new OpenHelper(config, new OpenHelper.Callback(1) {
            @Override
            public void createAllTables(final SqlDatabase db) {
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
            public void dropAllTables(final SqlDatabase db) {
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
                final List _callbacks = HealthMateDB_Impl.this.callbacks;
                if (_callbacks != null) {
                    // Only touches each registered callback; none of them is invoked here.
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        HealthMateDB_Impl.this.callbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onCreate(final SqlDatabase db) {
                final List _callbacks = HealthMateDB_Impl.this.callbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        HealthMateDB_Impl.this.callbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onOpen(final SqlDatabase db) {
                HealthMateDB_Impl.this.database = db;
                HealthMateDB_Impl.this.initTracker(db);
                final List _callbacks = HealthMateDB_Impl.this.callbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        HealthMateDB_Impl.this.callbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreOpen() {
            }

            @Override
            public void onConfigure(final SqlDatabase db) {
                QueryExecutor.configure(db);
            }

            // Compares each expected table schema with the one read from the database.
            @Override
            public OpenHelper.ValidationResult onValidateSchema(final SqlDatabase db) {
                final HashMap<String, TableSchema.Column> _columnsFirst = new HashMap<String, TableSchema.Column>(8);
                _columnsFirst.put(StringDecoder.decode(""), new TableSchema.Column(1, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFirst.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFirst.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFirst.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFirst.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFirst.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFirst.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFirst.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                final HashSet _foreignKeysFirst = new HashSet<>(0);
                final HashSet _indicesFirst = new HashSet<>(0);
                final TableSchema _infFirst = new TableSchema(StringDecoder.decode(""), _columnsFirst, _foreignKeysFirst, _indicesFirst);
                final TableSchema _existingFirst = TableSchema.read(db, StringDecoder.decode(""));
                if (!_infFirst.equals(_existingFirst)) {
                    return new OpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infFirst + StringDecoder.decode("") + _existingFirst);
                }
                final HashMap<String, TableSchema.Column> _columnsSecond = new HashMap<String, TableSchema.Column>(3);
                _columnsSecond.put(StringDecoder.decode(""), new TableSchema.Column(1, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsSecond.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsSecond.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                final HashSet _foreignKeysSecond = new HashSet<>(0);
                final HashSet _indicesSecond = new HashSet<>(0);
                final TableSchema _infSecond = new TableSchema(StringDecoder.decode(""), _columnsSecond, _foreignKeysSecond, _indicesSecond);
                final TableSchema _existingSecond = TableSchema.read(db, StringDecoder.decode(""));
                if (!_infSecond.equals(_existingSecond)) {
                    return new OpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infSecond + StringDecoder.decode("") + _existingSecond);
                }
                final HashMap<String, TableSchema.Column> _columnsThird = new HashMap<String, TableSchema.Column>(7);
                _columnsThird.put(StringDecoder.decode(""), new TableSchema.Column(1, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsThird.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                final TableSchema.Column _thirdColumnOfThird = new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1);
                _columnsThird.put(StringDecoder.decode(""), _thirdColumnOfThird);
                _columnsThird.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsThird.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsThird.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsThird.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), true, 1));
                final HashSet _foreignKeysThird = new HashSet<>(0);
                final HashSet _indicesThird = new HashSet<>(0);
                final TableSchema _infThird = new TableSchema(StringDecoder.decode(""), _columnsThird, _foreignKeysThird, _indicesThird);
                final TableSchema _existingThird = TableSchema.read(db, StringDecoder.decode(""));
                if (!_infThird.equals(_existingThird)) {
                    return new OpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infThird + StringDecoder.decode("") + _existingThird);
                }
                final HashMap<String, TableSchema.Column> _columnsFourth = new HashMap<String, TableSchema.Column>(5);
                _columnsFourth.put(StringDecoder.decode(""), new TableSchema.Column(1, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFourth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                final TableSchema.Column _thirdColumnOfFourth = new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1);
                _columnsFourth.put(StringDecoder.decode(""), _thirdColumnOfFourth);
                _columnsFourth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFourth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                final HashSet _foreignKeysFourth = new HashSet<>(0);
                final HashSet _indicesFourth = new HashSet<>(0);
                final TableSchema _infFourth = new TableSchema(StringDecoder.decode(""), _columnsFourth, _foreignKeysFourth, _indicesFourth);
                final TableSchema _existingFourth = TableSchema.read(db, StringDecoder.decode(""));
                if (!_infFourth.equals(_existingFourth)) {
                    return new OpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infFourth + StringDecoder.decode("") + _existingFourth);
                }
                final HashMap<String, TableSchema.Column> _columnsFifth = new HashMap<String, TableSchema.Column>(5);
                _columnsFifth.put(StringDecoder.decode(""), new TableSchema.Column(1, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFifth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                final TableSchema.Column _thirdColumnOfFifth = new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1);
                _columnsFifth.put(StringDecoder.decode(""), _thirdColumnOfFifth);
                _columnsFifth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFifth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                final HashSet _foreignKeysFifth = new HashSet<>(0);
                final HashSet _indicesFifth = new HashSet<>(0);
                final TableSchema _infFifth = new TableSchema(StringDecoder.decode(""), _columnsFifth, _foreignKeysFifth, _indicesFifth);
                final TableSchema _existingFifth = TableSchema.read(db, StringDecoder.decode(""));
                if (!_infFifth.equals(_existingFifth)) {
                    return new OpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infFifth + StringDecoder.decode("") + _existingFifth);
                }
                final HashMap<String, TableSchema.Column> _columnsSixth = new HashMap<String, TableSchema.Column>(5);
                _columnsSixth.put(StringDecoder.decode(""), new TableSchema.Column(1, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                final TableSchema.Column _secondColumnOfSixth = new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1);
                _columnsSixth.put(StringDecoder.decode(""), _secondColumnOfSixth);
                _columnsSixth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsSixth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsSixth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                final HashSet _foreignKeysSixth = new HashSet<>(0);
                final HashSet _indicesSixth = new HashSet<>(0);
                final TableSchema _infSixth = new TableSchema(StringDecoder.decode(""), _columnsSixth, _foreignKeysSixth, _indicesSixth);
                final TableSchema _existingSixth = TableSchema.read(db, StringDecoder.decode(""));
                if (!_infSixth.equals(_existingSixth)) {
                    return new OpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infSixth + StringDecoder.decode("") + _existingSixth);
                }
                final HashMap<String, TableSchema.Column> _columnsSeventh = new HashMap<String, TableSchema.Column>(6);
                _columnsSeventh.put(StringDecoder.decode(""), new TableSchema.Column(1, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsSeventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsSeventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsSeventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsSeventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsSeventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                final HashSet _foreignKeysSeventh = new HashSet<>(0);
                final HashSet _indicesSeventh = new HashSet<>(0);
                final TableSchema _infSeventh = new TableSchema(StringDecoder.decode(""), _columnsSeventh, _foreignKeysSeventh, _indicesSeventh);
                final TableSchema _existingSeventh = TableSchema.read(db, StringDecoder.decode(""));
                if (!_infSeventh.equals(_existingSeventh)) {
                    return new OpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infSeventh + StringDecoder.decode("") + _existingSeventh);
                }
                final HashMap<String, TableSchema.Column> _columnsEighth = new HashMap<String, TableSchema.Column>(7);
                _columnsEighth.put(StringDecoder.decode(""), new TableSchema.Column(1, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsEighth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsEighth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsEighth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsEighth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsEighth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsEighth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                final HashSet _foreignKeysEighth = new HashSet<>(0);
                final HashSet _indicesEighth = new HashSet<>(0);
                final TableSchema _infEighth = new TableSchema(StringDecoder.decode(""), _columnsEighth, _foreignKeysEighth, _indicesEighth);
                final TableSchema _existingEighth = TableSchema.read(db, StringDecoder.decode(""));
                if (!_infEighth.equals(_existingEighth)) {
                    return new OpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infEighth + StringDecoder.decode("") + _existingEighth);
                }
                final HashMap<String, TableSchema.Column> _columnsNinth = new HashMap<String, TableSchema.Column>(5);
                _columnsNinth.put(StringDecoder.decode(""), new TableSchema.Column(1, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsNinth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsNinth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsNinth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsNinth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                final HashSet _foreignKeysNinth = new HashSet<>(0);
                final HashSet _indicesNinth = new HashSet<>(0);
                final TableSchema _infNinth = new TableSchema(StringDecoder.decode(""), _columnsNinth, _foreignKeysNinth, _indicesNinth);
                final TableSchema _existingNinth = TableSchema.read(db, StringDecoder.decode(""));
                if (!_infNinth.equals(_existingNinth)) {
                    return new OpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infNinth + StringDecoder.decode("") + _existingNinth);
                }
                final HashMap<String, TableSchema.Column> _columnsTenth = new HashMap<String, TableSchema.Column>(66);
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(1, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), true, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsTenth.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                final HashSet _foreignKeysTenth = new HashSet<>(0);
                final HashSet _indicesTenth = new HashSet<>(0);
                final TableSchema _infTenth = new TableSchema(StringDecoder.decode(""), _columnsTenth, _foreignKeysTenth, _indicesTenth);
                final TableSchema _existingTenth = TableSchema.read(db, StringDecoder.decode(""));
                if (!_infTenth.equals(_existingTenth)) {
                    return new OpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infTenth + StringDecoder.decode("") + _existingTenth);
                }
                final HashMap<String, TableSchema.Column> _columnsEleventh = new HashMap<String, TableSchema.Column>(36);
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(1, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsEleventh.put(StringDecoder.decode(""), new TableSchema.Column(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                final HashSet _foreignKeysEleventh = new HashSet<>(0);
                final HashSet _indicesEleventh = new HashSet<>(0);
                final TableSchema _infEleventh = new TableSchema(StringDecoder.decode(""), _columnsEleventh, _foreignKeysEleventh, _indicesEleventh);
                final TableSchema _existingEleventh = TableSchema.read(db, StringDecoder.decode(""));
                if (!_infEleventh.equals(_existingEleventh)) {
                    return new OpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infEleventh + StringDecoder.decode("") + _existingEleventh);
                }
                return new OpenHelper.ValidationResult(true, null);
            }
        }, StringDecoder.decode(""), StringDecoder.decode(""));
        final Context context = config.context;
        Intrinsics.checkNotNull(context, "context");
        final String name = config.name;
        final SupportOpenHelper.Configuration _sqliteConfig = new SupportOpenHelper.Configuration(context, name, _openCallback, false);
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final ConfigDao configDao() {
        if (configDao != null) {
            return configDao;
        }
        synchronized (this) {
            if (configDao == null) {
                configDao = new ConfigDaoImpl(this);
            }
            return configDao;
        }
    }

    @Override
    public final MetricsRepository metricsRepository() {
        if (metricsRepository != null) {
            return metricsRepository;
        }
        synchronized (this) {
            if (metricsRepository == null) {
                metricsRepository = new MetricsRepositoryImpl(this);
            }
            return metricsRepository;
        }
    }

    @Override
    public final SessionRepository sessionRepository() {
        if (sessionRepository != null) {
            return sessionRepository;
        }
        synchronized (this) {
            if (sessionRepository == null) {
                sessionRepository = new SessionRepositoryImpl(this);
            }
            return sessionRepository;
        }
    }

    @Override
    public final RawStore rawStore() {
        if (rawStore != null) {
            return rawStore;
        }
        synchronized (this) {
            if (rawStore == null) {
                rawStore = new RawStoreImpl(this);
            }
            return rawStore;
        }
    }

    @Override
    public final RecordDao recordDao() {
        if (recordDao != null) {
            return recordDao;
        }
        synchronized (this) {
            if (recordDao == null) {
                recordDao = new RecordDaoImpl(this);
            }
            return recordDao;
        }
    }

    @Override
    public final PageDao2 pageDao2() {
        if (pageDao2 != null) {
            return pageDao2;
        }
        synchronized (this) {
            if (pageDao2 == null) {
                pageDao2 = new PageDao2Impl(this);
            }
            return pageDao2;
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(PageDao2.class, Collections.emptyList());
        _typeConvertersMap.put(RecordDao2.class, Collections.emptyList());
        _typeConvertersMap.put(ItemDao.class, Collections.emptyList());
        _typeConvertersMap.put(SessionRepository.class, Collections.emptyList());
        _typeConvertersMap.put(SampleDao2.class, Collections.emptyList());
        _typeConvertersMap.put(RecordRepository.class, Collections.emptyList());
        _typeConvertersMap.put(ConfigDao.class, Collections.emptyList());
        _typeConvertersMap.put(MetricsRepository.class, Collections.emptyList());
        _typeConvertersMap.put(RecordDao.class, Collections.emptyList());
        _typeConvertersMap.put(EntityDao.class, Collections.emptyList());
        _typeConvertersMap.put(RawStore.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final SampleDao2 sampleDao2() {
        if (sampleDao2 != null) {
            return sampleDao2;
        }
        synchronized (this) {
            if (sampleDao2 == null) {
                sampleDao2 = new SampleDao2Impl(this);
            }
            return sampleDao2;
        }
    }

    @Override
    public final EntityDao entityDao() {
        if (entityDao != null) {
            return entityDao;
        }
        synchronized (this) {
            if (entityDao == null) {
                entityDao = new EntityDaoImpl(this);
            }
            return entityDao;
        }
    }

    @Override
    public final TableChangeTracker createInvalidationTracker() {
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new TableChangeTracker(this, shadowTablesMap, _viewTables, StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public final Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final List getAutoMigrations(@NonNull final LinkedHashMap autoMigrationSpecs) {
        return Arrays.asList(new SchemaMigration[0]);
    }
}
