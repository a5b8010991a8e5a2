/*
 * Subclasses HealthDatabase and answers each DAO from plain fields instead of SQL, so tests can
 * set the rows the code under test reads and inspect what it writes. placements backs MealDao,
 * goal backs GoalDao, limits backs ProfileDao's lookup by name, trace backs TraceRecordDao and
 * events backs SummaryDao. linkDao, the open helper and the invalidation tracker all return null.
 * Each DAO call builds a new object, but every one of them reads and writes the same fields of
 * this database.
 */
package sync;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.health.dao.GoalDao;
import app.health.dao.TraceRecordDao;
import app.health.dao.LinkDao;
import app.health.dao.MealDao;
import app.health.dao.ProfileDao;
import app.health.dao.SummaryDao;

import com.health.app.obvalin.helper.database.HealthDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model2.Event;
import model2.Session;
import model2.SummaryEntry;
import model2.TraceRecord;

import records.NoteRecord;
import records.PageRecord;

/** The ad database in memory (its SQL is hidden): placements, the request settings row, limits and the ad event log. */
public class FakeAdDatabase extends HealthDatabase {
    public final List<Event> placements = new ArrayList<>();
    /**
     * synchronizedList makes single adds and removes atomic; iterating still needs a copy, which
     * countTrace takes.
     */
    public final List<TraceRecord> trace = Collections.synchronizedList(new ArrayList<>());
    public final List<PageRecord> events = Collections.synchronizedList(new ArrayList<>());
    public Session goal;
    public SummaryEntry limits;

    /** Ad events of a type logged between from and to (the cool-down window query). */
    synchronized int countTrace(int type, long from, long to, String name) {
        int n = 0;
        // Copying through the synchronized list's toArray keeps concurrent adds from throwing
        // ConcurrentModificationException during the loop.
        for (TraceRecord r : new ArrayList<>(trace)) {
            if (r.level == type && r.durationMs >= from && r.durationMs <= to && (name == null || name.equals(r.name))) {
                n++;
            }
        }
        return n;
    }

    @Override
    public MealDao mealDao() {
        return new MealDao() {
            public ArrayList findByCategory(String str) {
                ArrayList<Event> out = new ArrayList<>();
                for (Event e : placements) {
                    if (e.category.equals(str)) {
                        out.add(e);
                    }
                }
                return out;
            }
            public ArrayList loadAll() { return new ArrayList<>(placements); }
            // Inserts and replacements are ignored; placements only changes when a test edits the
            // list.
            public void insertAll(ArrayList list) { }
            public void replaceAll(List<Event> list) { }
        };
    }

    @Override
    public TraceRecordDao itemDao() {
        return new TraceRecordDao() {
            // Neither method changes the list; both return a count of matching records, and
            // updateItem also requires the name to equal value.
            public int deleteItem(int status, long from, long to) { return countTrace(status, from, to, null); }
            public int updateItem(int status, long from, long to, String value) { return countTrace(status, from, to, value); }
            public void insertItem(TraceRecord record) { trace.add(record); }
            // removeAll matches records by equals.
            public void deleteAll(List<TraceRecord> list) { trace.removeAll(list); }
            public ArrayList getChildren(long id) { return new ArrayList<>(); }
        };
    }

    @Override
    public GoalDao goalDao() {
        return new GoalDao() {
            // Clears the row whatever session is passed in.
            public void deleteGoal(Session s) { goal = null; }
            public void insertGoal(Session s) { goal = s; }
            public Session loadGoal() { return goal; }
            public void replaceGoal(Session s) { goal = s; }
        };
    }

    @Override
    public ProfileDao profileDao() {
        return new ProfileDao() {
            public ArrayList loadAll() { return new ArrayList<>(); }
            public void deleteAll(List<SummaryEntry> list) { }
            // Returns limits only when its name matches, so a row stored for another name reads as
            // no row.
            public SummaryEntry findByName(String str) { return limits != null && limits.name.equals(str) ? limits : null; }
            public void replaceAll(ArrayList list) { }
        };
    }

    @Override
    public SummaryDao summaryDao() {
        return new SummaryDao() {
            public void replaceAll(ArrayList list) { }
            public void insertSummaries(List<PageRecord> data) { events.addAll(data); }
            public void insertSummary(PageRecord data) { events.add(data); }
            // Always null, so every summary lookup by date finds nothing.
            public NoteRecord findSummary(String date) { return null; }
            public void replaceSummaries(List<NoteRecord> summaries) { }
            public int count() { return events.size(); }
            // Ignores limit and returns every stored record.
            public ArrayList loadRecent(int limit) { return new ArrayList<>(events); }
            public ArrayList loadAll() { return new ArrayList<>(events); }
        };
    }

    @Override
    public LinkDao linkDao() {
        return null;
    }

    /**
     * No SQLite open helper is created, so no database file is opened.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return null;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return null;
    }
}
