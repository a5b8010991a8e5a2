/*
 * Gives process-wide access to a HealthDatabase through a lazily created singleton and wraps a few
 * DAO calls. Each method reads the database field and its DAO first. When either is null it falls
 * back to 0, a no-op, an empty list or null, so calls made before database is assigned return
 * without throwing.
 */
package app.health.dao;

import androidx.room.EntityInsertionAdapter;

import com.health.app.obvalin.helper.database.HealthDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import model2.AdEvent;
import model2.Event;
import model2.Session;
import model2.TraceRecord;

public final class RecordRepository {
    /**
     * Built on the first getValue() under a lock, so concurrent first calls still share the single
     * instance that RepositoryFactory creates.
     */
    public static final Lazy<RecordRepository> lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, RepositoryFactory.INSTANCE);
    /**
     * Not assigned anywhere in this class; until something sets it, every method returns its
     * fallback.
     */
    public HealthDatabase database;

    public static final class RepositoryAccess {
        public static RecordRepository getInstance() {
            return lazyInstance.getValue();
        }
    }

    public final int sumToday(Event event, AdEvent evntExit) {
        TraceRecordDao itemDao;
        HealthDatabase healthDatabase = this.database;
        if (healthDatabase == null || (itemDao = healthDatabase.itemDao()) == null) {
            return 0;
        }
        // The type code, the two day bounds and the message become updateItem's four arguments,
        // and its int result is returned unchanged.
        int i = evntExit.typeCode;
        String str = event.message;
        // Range of the current day, from 00:00:00 to 23:59:59
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        // Fields 11, 12 and 13 are Calendar.HOUR_OF_DAY, MINUTE and SECOND.
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        long time = instance.getTime().getTime();
        Calendar instance2 = Calendar.getInstance();
        instance2.setTime(new Date());
        instance2.set(11, 23);
        instance2.set(12, 59);
        instance2.set(13, 59);
        return itemDao.updateItem(i, time, instance2.getTime().getTime(), str);
    }

    public final void addEntry(Event source, AdEvent entry) {
        TraceRecordDao itemDao;
        HealthDatabase healthDatabase = this.database;
        if (healthDatabase == null || (itemDao = healthDatabase.itemDao()) == null) {
            return;
        }
        // The record gets 0L as its first argument and the current time in milliseconds as its
        // fifth. Category, name and details come from the event's source, message and tag.
        itemDao.insertItem(new TraceRecord(0L, source.source, source.message, entry.typeCode, System.currentTimeMillis(), source.tag));
    }

    public final List<Event> getEntries(String str) {
        MealDao mealDao;
        HealthDatabase healthDatabase = this.database;
        // Returns a fresh empty mutable list when the DAO is unavailable, never null.
        return (healthDatabase == null || (mealDao = healthDatabase.mealDao()) == null) ? new ArrayList<>() : mealDao.findByCategory(str);
    }

    public final Session getGoal() {
        GoalDao goalDao;
        HealthDatabase healthDatabase = this.database;
        if (healthDatabase == null || (goalDao = healthDatabase.goalDao()) == null) {
            return null;
        }
        return goalDao.loadGoal();
    }
}
