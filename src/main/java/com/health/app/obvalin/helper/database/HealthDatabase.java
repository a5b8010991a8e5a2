/*
 * Room database exposing six DAOs whose implementations Room generates. Clearing all tables is
 * handed to HealthMateDB.clearTables.
 */
package com.health.app.obvalin.helper.database;

import androidx.room.RoomDatabase;

import app.health.dao.GoalDao;
import app.health.dao.TraceRecordDao;
import app.health.dao.LinkDao;
import app.health.dao.MealDao;
import app.health.dao.ProfileDao;
import app.health.dao.SummaryDao;

import com.health.app.obvalin.libs.room.HealthMateDB;

/** The ad and analytics bookkeeping database; Room builds HealthDatabase_Impl. */
public abstract class HealthDatabase extends RoomDatabase {
    public abstract MealDao mealDao();

    public abstract SummaryDao summaryDao();

    /**
     * Named itemDao, though it returns the TraceRecordDao.
     */
    public abstract TraceRecordDao itemDao();

    public abstract ProfileDao profileDao();

    public abstract LinkDao linkDao();

    public abstract GoalDao goalDao();

    @Override
    public void clearAllTables() {
        // Replaces Room's own table clearing with the shared helper.
        HealthMateDB.clearTables(this);
    }
}
