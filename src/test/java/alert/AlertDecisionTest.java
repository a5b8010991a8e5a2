package alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.model.MarkedText;
import app.model.ScheduleEntry;
import app.model.Snapshot;
import app.model.Tile;
import app.storage.AlertRecordDao;
import app.storage.DaoRegistry;

import com.health.app.obvalin.HealthMateApp;
import com.health.app.obvalin.libs.room.HealthMateDB;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;

import state.PressureLevel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sync.UserDataSyncManager;

/** The alert decision: the rules stored for kind 0 and today's card counts pick the card, in the rules' order. */
@RunWith(RobolectricTestRunner.class)
public class AlertDecisionTest {
    private Object before;
    private int screensInFront;
    private ArrayList<ScheduleEntry> bpReadings = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private static <T> T dao(Class<T> type, java.util.function.BiFunction<String, Object[], Object> answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, a) -> answer.apply(m.getName(), a));
    }

    /** A locator whose health database holds the given rules and, per card type, the cards shown today. */
    private void locator(Snapshot rules, int... shownToday) throws Exception {
        HealthMateDB db = new HealthMateDB() {
            public app.storage.PageDao recordDao2() { return null; }
            public app.storage.RecordRepository recordRepository() { return null; }
            public AlertRecordDao itemDao() {
                return dao(AlertRecordDao.class, (name, args) -> name.equals("countByType")
                        ? shownToday[(Integer) args[0] - 1] : new ArrayList<>());
            }
            public app.storage.ConfigDao configDao() { return null; }
            public app.storage.MetricsRepository metricsRepository() {
                return dao(app.storage.MetricsRepository.class, (name, args) -> bpReadings);
            }
            public app.storage.SessionRepository sessionRepository() { return null; }
            public app.storage.RawStore rawStore() { return null; }
            public app.storage.RecordDao recordDao() {
                return dao(app.storage.RecordDao.class, (name, args) -> new ArrayList<>());
            }
            public app.storage.PageDao2 pageDao2() { return null; }
            public app.storage.SampleDao2 sampleDao2() { return null; }
            public DaoRegistry entityDao() { return dao(DaoRegistry.class, (name, args) -> rules); }
            protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) { return null; }
            protected InvalidationTracker createInvalidationTracker() { return null; }
        };
        Field instance = UserDataSyncManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        before = instance.get(null);
        instance.set(null, new UserDataSyncManager(db, null));
        screensInFront = HealthMateApp.foregroundActivityCount;
        HealthMateApp.foregroundActivityCount = 0;
    }

    @After
    public void restore() throws Exception {
        Field instance = UserDataSyncManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, before);
        HealthMateApp.foregroundActivityCount = screensInFront;
    }

    private static AlertResult decide() throws Exception {
        ScheduleGate gate = new ScheduleGate(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
        return (AlertResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new GetAlertReturnDataContinuation(gate, null));
    }

    private static Snapshot rules(Tile budget) {
        return new Snapshot(0, 0, 0, 0, null, null, null, null, null, null, null, null, null, null, budget, null, null, null);
    }

    @Test
    public void aCardShownTodayOrSwitchedOffIsSkippedAndTheNextAllowedOneIsPosted() throws Exception {
        int[] shown = new int[17];
        shown[AlertCardType.COOLDOWN.ordinal()] = 1;
        locator(rules(new Tile(0, 0, 0, "00:00", "23:59")), shown);

        AlertResult result = decide();

        assertTrue(result.shouldAlert);
        assertEquals(AlertCardType.DAILY_LIMIT, result.alertType);
    }

    @Test
    public void bloodPressureChartCardNeedsItsLastReadingsAllOffNormal() throws Exception {
        int[] shown = new int[17];
        for (AlertCardType earlier : new AlertCardType[]{AlertCardType.COOLDOWN, AlertCardType.BUDGET, AlertCardType.DAILY_LIMIT, AlertCardType.RETRY}) {
            shown[earlier.ordinal()] = 1;
        }
        Snapshot rules = new Snapshot(0, 0, 0, 0, null, null, null, null, null, new MarkedText(0, 2, 1, "00:00", "23:59"),
                null, null, null, null, null, null, null, null);
        ArrayList<ScheduleEntry> readings = new ArrayList<>();
        readings.add(new ScheduleEntry(0L, 1L, 150, 95, 70, PressureLevel.HYPERTENSION_2.level, ""));
        bpReadings = readings;
        locator(rules, shown);
        assertEquals(AlertCardType.QUOTA, decide().alertType);

        readings.add(new ScheduleEntry(0L, 2L, 135, 85, 70, PressureLevel.HYPERTENSION_1.level, ""));
        assertEquals(AlertCardType.STATUS, decide().alertType);

        readings.add(new ScheduleEntry(0L, 3L, 110, 70, 70, PressureLevel.NORMAL.level, ""));
        assertEquals(AlertCardType.QUOTA, decide().alertType);
    }
}
