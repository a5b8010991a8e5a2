package com.health.app.obvalin.helper.database;

import AA.FuIu_2;
import AA.HieGI_2;
import AA.eqbB_2;

import androidx.annotation.NonNull;

import app.health.dao.GoalDao;
import app.health.dao.IntakeDaoImpl;
import app.health.dao.ItemDao;
import app.health.dao.ItemDao2;
import app.health.dao.LinkDao;
import dao.LinkDaoImpl;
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
    public volatile LinkDaoImpl noteDao;
    public volatile PageDao metricDao;
    public volatile IntakeDaoImpl profileDao;
    public volatile ProfileDaoImpl sessionDao;
    public volatile PageDaoImpl healthDao;
    public volatile TrackDaoImpl reminderDao;

    @Override
    public final MP.jr_2 HHk(AA.q6MTj_2 configuration) {
        final HieGI_2 _openHelper = new HieGI_2(configuration, new HieGI_2.H5KSG_2(1) {
            @Override
            public final void H5KSG(DzRd.jr_2 _db) {
                _db.pm6(StringDecoder.decode(""));
                _db.pm6(StringDecoder.decode(""));
                _db.pm6(StringDecoder.decode(""));
                _db.pm6(StringDecoder.decode(""));
                _db.pm6(StringDecoder.decode(""));
                _db.pm6(StringDecoder.decode(""));
                _db.pm6(StringDecoder.decode(""));
                _db.pm6(StringDecoder.decode(""));
                _db.pm6(StringDecoder.decode(""));
            }

            @Override
            public final void q6MTj(DzRd.jr_2 _db) {
                _db.pm6(StringDecoder.decode(""));
                _db.pm6(StringDecoder.decode(""));
                _db.pm6(StringDecoder.decode(""));
                _db.pm6(StringDecoder.decode(""));
                _db.pm6(StringDecoder.decode(""));
                _db.pm6(StringDecoder.decode(""));
                _db.pm6(StringDecoder.decode(""));
            }

            @Override
            public final void zR(DzRd.jr_2 _db) {
                eqbB_2.HHk(_db);
            }

            @Override
            public final void s5Ck(DzRd.jr_2 _db) {
                HealthDatabase_Impl.this.H5KSG = _db;
                HealthDatabase_Impl.this.YwysQ(_db);
                final List<?> _callbacks = HealthDatabase_Impl.this.pm6;
                if (_callbacks != null) {
                    final int _size = _callbacks.size();
                    for (int i = 0; i < _size; i++) {
                        HealthDatabase_Impl.this.pm6.get(i).H5KSG(_db);
                    }
                }
            }

            @Override
            public final void jr(DzRd.jr_2 _db) {
            }

            @Override
            public final void HHk() {
            }

            @Override
            public final HieGI_2.q6MTj_2 pm6(DzRd.jr_2 _db) {
                final HashMap<String, l6p.H5KSG_2.H5KSG_3> _columnsFirstTable = new HashMap<String, l6p.H5KSG_2.H5KSG_3>(10);
                _columnsFirstTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(1, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFirstTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFirstTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFirstTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFirstTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFirstTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFirstTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFirstTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFirstTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFirstTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                final HashSet _foreignKeysFirstTable = new HashSet<>(0);
                final HashSet _indicesFirstTable = new HashSet<>(0);
                final l6p.H5KSG_2 _infoFirstTable = new l6p.H5KSG_2(StringDecoder.decode(""), _columnsFirstTable, _foreignKeysFirstTable, _indicesFirstTable);
                final l6p.H5KSG_2 _existingFirstTable = l6p.H5KSG_2.H5KSG(_db, StringDecoder.decode(""));
                if (! _infoFirstTable.equals(_existingFirstTable)) {
                    return new HieGI_2.q6MTj_2(false, StringDecoder.decode("") + _infoFirstTable + StringDecoder.decode("") + _existingFirstTable);
                }
                final HashMap<String, l6p.H5KSG_2.H5KSG_3> _columnsSecondTable = new HashMap<String, l6p.H5KSG_2.H5KSG_3>(7);
                _columnsSecondTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(1, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsSecondTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsSecondTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsSecondTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsSecondTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsSecondTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsSecondTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                final HashSet _foreignKeysSecondTable = new HashSet<>(0);
                final HashSet _indicesSecondTable = new HashSet<>(0);
                final l6p.H5KSG_2 _infoSecondTable = new l6p.H5KSG_2(StringDecoder.decode(""), _columnsSecondTable, _foreignKeysSecondTable, _indicesSecondTable);
                final l6p.H5KSG_2 _existingSecondTable = l6p.H5KSG_2.H5KSG(_db, StringDecoder.decode(""));
                if (! _infoSecondTable.equals(_existingSecondTable)) {
                    return new HieGI_2.q6MTj_2(false, StringDecoder.decode("") + _infoSecondTable + StringDecoder.decode("") + _existingSecondTable);
                }
                final HashMap<String, l6p.H5KSG_2.H5KSG_3> _columnsThirdTable = new HashMap<String, l6p.H5KSG_2.H5KSG_3>(6);
                _columnsThirdTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(1, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsThirdTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsThirdTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsThirdTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsThirdTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsThirdTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                final HashSet _foreignKeysThirdTable = new HashSet<>(0);
                final HashSet _indicesThirdTable = new HashSet<>(0);
                final l6p.H5KSG_2 _infoThirdTable = new l6p.H5KSG_2(StringDecoder.decode(""), _columnsThirdTable, _foreignKeysThirdTable, _indicesThirdTable);
                final l6p.H5KSG_2 _existingThirdTable = l6p.H5KSG_2.H5KSG(_db, StringDecoder.decode(""));
                if (! _infoThirdTable.equals(_existingThirdTable)) {
                    return new HieGI_2.q6MTj_2(false, StringDecoder.decode("") + _infoThirdTable + StringDecoder.decode("") + _existingThirdTable);
                }
                final HashMap<String, l6p.H5KSG_2.H5KSG_3> _columnsFourthTable = new HashMap<String, l6p.H5KSG_2.H5KSG_3>(6);
                _columnsFourthTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(1, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFourthTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFourthTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFourthTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFourthTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFourthTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                final HashSet _foreignKeysFourthTable = new HashSet<>(0);
                final HashSet _indicesFourthTable = new HashSet<>(0);
                final l6p.H5KSG_2 _infoFourthTable = new l6p.H5KSG_2(StringDecoder.decode(""), _columnsFourthTable, _foreignKeysFourthTable, _indicesFourthTable);
                final l6p.H5KSG_2 _existingFourthTable = l6p.H5KSG_2.H5KSG(_db, StringDecoder.decode(""));
                if (! _infoFourthTable.equals(_existingFourthTable)) {
                    return new HieGI_2.q6MTj_2(false, StringDecoder.decode("") + _infoFourthTable + StringDecoder.decode("") + _existingFourthTable);
                }
                final HashMap<String, l6p.H5KSG_2.H5KSG_3> _columnsFifthTable = new HashMap<String, l6p.H5KSG_2.H5KSG_3>(16);
                _columnsFifthTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFifthTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFifthTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFifthTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFifthTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFifthTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFifthTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFifthTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFifthTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFifthTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFifthTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, false, 1));
                _columnsFifthTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFifthTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFifthTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFifthTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsFifthTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(1, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                final HashSet _foreignKeysFifthTable = new HashSet<>(0);
                final HashSet _indicesFifthTable = new HashSet<>(0);
                final l6p.H5KSG_2 _infoFifthTable = new l6p.H5KSG_2(StringDecoder.decode(""), _columnsFifthTable, _foreignKeysFifthTable, _indicesFifthTable);
                final l6p.H5KSG_2 _existingFifthTable = l6p.H5KSG_2.H5KSG(_db, StringDecoder.decode(""));
                if (! _infoFifthTable.equals(_existingFifthTable)) {
                    return new HieGI_2.q6MTj_2(false, StringDecoder.decode("") + _infoFifthTable + StringDecoder.decode("") + _existingFifthTable);
                }
                final HashMap<String, l6p.H5KSG_2.H5KSG_3> _columnsSixthTable = new HashMap<String, l6p.H5KSG_2.H5KSG_3>(6);
                _columnsSixthTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(1, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsSixthTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsSixthTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsSixthTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsSixthTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsSixthTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                final HashSet _foreignKeysSixthTable = new HashSet<>(0);
                final HashSet _indicesSixthTable = new HashSet<>(0);
                final l6p.H5KSG_2 _infoSixthTable = new l6p.H5KSG_2(StringDecoder.decode(""), _columnsSixthTable, _foreignKeysSixthTable, _indicesSixthTable);
                final l6p.H5KSG_2 _existingSixthTable = l6p.H5KSG_2.H5KSG(_db, StringDecoder.decode(""));
                if (! _infoSixthTable.equals(_existingSixthTable)) {
                    return new HieGI_2.q6MTj_2(false, StringDecoder.decode("") + _infoSixthTable + StringDecoder.decode("") + _existingSixthTable);
                }
                final HashMap<String, l6p.H5KSG_2.H5KSG_3> _columnsSeventhTable = new HashMap<String, l6p.H5KSG_2.H5KSG_3>(2);
                _columnsSeventhTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(1, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                _columnsSeventhTable.put(StringDecoder.decode(""), new l6p.H5KSG_2.H5KSG_3(0, StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1));
                final HashSet _foreignKeysSeventhTable = new HashSet<>(0);
                final HashSet _indicesSeventhTable = new HashSet<>(0);
                final l6p.H5KSG_2 _infoSeventhTable = new l6p.H5KSG_2(StringDecoder.decode(""), _columnsSeventhTable, _foreignKeysSeventhTable, _indicesSeventhTable);
                final l6p.H5KSG_2 _existingSeventhTable = l6p.H5KSG_2.H5KSG(_db, StringDecoder.decode(""));
                if (! _infoSeventhTable.equals(_existingSeventhTable)) {
                    return new HieGI_2.q6MTj_2(false, StringDecoder.decode("") + _infoSeventhTable + StringDecoder.decode("") + _existingSeventhTable);
                }
                return new HieGI_2.q6MTj_2(true, null);
            }
        }, StringDecoder.decode(""), StringDecoder.decode(""));
        final MP.jr_2.q6MTj_2 _sqliteConfig = new MP.jr_2.q6MTj_2(configuration.H5KSG, configuration.q6MTj, _openHelper, false);
        final MP.jr_2 _helper = configuration.jr.H5KSG(_sqliteConfig);
        return _helper;
    }

    @Override
    public final FuIu_2 s5Ck() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new FuIu_2(this, _shadowTablesMap, _viewTables, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> bO() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ItemDao.class, Collections.emptyList());
        _typeConvertersMap.put(SummaryDao.class, Collections.emptyList());
        _typeConvertersMap.put(ItemDao2.class, Collections.emptyList());
        _typeConvertersMap.put(GoalDao.class, Collections.emptyList());
        _typeConvertersMap.put(ProfileDao.class, Collections.emptyList());
        _typeConvertersMap.put(LinkDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<Object>> FuIu() {
        final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List pm6(
            @NonNull final LinkedHashMap autoMigrationSpecs) {
        return Arrays.asList(new kqp.H5KSG_2[0]);
    }

    @Override
    public final ItemDao getNoteDao() {
        if (healthDao != null) {
            return healthDao;
        } else {
            synchronized(this) {
                if(healthDao == null) {
                    healthDao = new PageDaoImpl(this);
                }
                return healthDao;
            }
        }
    }

    @Override
    public final SummaryDao getMetricDao() {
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

    @Override
    public final ItemDao2 getProfileDao() {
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

    @Override
    public final ProfileDao getSessionDao() {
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

    @Override
    public final LinkDao getGoalDao() {
        if (noteDao != null) {
            return noteDao;
        } else {
            synchronized(this) {
                if(noteDao == null) {
                    noteDao = new LinkDaoImpl(this);
                }
                return noteDao;
            }
        }
    }

    @Override
    public final GoalDao getReminderDao() {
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
