/*
 * Checks which alert card the ScheduleGate picks. Each test installs stub DAOs with rules, today's
 * shown counts per card type, and stored blood-pressure and blood-sugar readings. decide() then
 * runs the gate's continuation to completion. Cards already shown today are marked so the decision
 * reaches the card under test. Adding readings between calls changes the result, because the stubs
 * read the same lists on every call.
 */
package alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.model.BsRecord;
import app.model.MarkedText;
import app.model.ScheduleEntry;
import app.model.ScriptedText;
import app.model.Snapshot;
import app.model.Tile;
import app.storage.AlertRecordDao;
import app.storage.BloodSugarDao;
import app.storage.DaoRegistry;

import com.health.app.obvalin.HealthMateApp;

import config.UnitSystem;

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

import testing.EmptyDatabases;

/** The alert decision: the rules stored for kind 0 and today's card counts pick the card, in the rules' order. */
@RunWith(RobolectricTestRunner.class)
public class AlertDecisionTest {
    /**
     * Saves the app's foreground screen count so that restore() can put it back.
     */
    private int screensInFront;
    /**
     * Not final, because a test may swap in its own list before calling locator(). The stub reads
     * the field on each call.
     */
    private ArrayList<ScheduleEntry> bpReadings = new ArrayList<>();
    /**
     * Kept in time order, oldest first, so the last elements are the latest readings.
     */
    private final ArrayList<BsRecord> bsReadings = new ArrayList<>();

    /** A locator whose health database holds the given rules and, per card type, the cards shown today. */
    private void locator(Snapshot rules, int... shownToday) throws Exception {
        // countByType answers shownToday at the given number minus one. Any other call to the
        // alert record DAO answers an empty list.
        EmptyDatabases.install(
                EmptyDatabases.answering(AlertRecordDao.class, (name, args) -> name.equals("countByType")
                        ? shownToday[(Integer) args[0] - 1] : new ArrayList<>()),
                EmptyDatabases.answering(app.storage.MetricsRepository.class, (name, args) -> bpReadings),
                // The stored readings, all of the default condition (kind 0); queryLatest(n) gives the last n.
                EmptyDatabases.answering(BloodSugarDao.class, (name, args) -> name.equals("queryLatest")
                        ? new ArrayList<>(bsReadings.subList(Math.max(0, bsReadings.size() - (Integer) args[0]), bsReadings.size()))
                        : new ArrayList<>()),
                EmptyDatabases.answering(app.storage.RecordDao.class, (name, args) -> new ArrayList<>()),
                EmptyDatabases.answering(DaoRegistry.class, (name, args) -> rules));
        // The count is zeroed for the decision and saved first, so the change does not leak into
        // other tests.
        screensInFront = HealthMateApp.foregroundActivityCount;
        HealthMateApp.foregroundActivityCount = 0;
    }

    @After
    public void restore() throws Exception {
        EmptyDatabases.restore();
        HealthMateApp.foregroundActivityCount = screensInFront;
    }

    private static AlertResult decide() throws Exception {
        // Builds a fresh gate on the IO dispatcher for each decision, so nothing carries over
        // between calls.
        ScheduleGate gate = new ScheduleGate(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
        return (AlertResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new GetAlertReturnDataContinuation(gate, null));
    }

    /**
     * A snapshot whose only set rule is the fifteenth argument. It serves the budget-tile tests.
     */
    private static Snapshot rules(Tile budget) {
        return new Snapshot(0, 0, 0, 0, null, null, null, null, null, null, null, null, null, null, budget, null, null, null);
    }

    @Test
    public void aCardShownTodayOrSwitchedOffIsSkippedAndTheNextAllowedOneIsPosted() throws Exception {
        // All counts are zero except COOLDOWN's slot. The gate skips that card and is expected to
        // post DAILY_LIMIT.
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
        // Marks the four cards ahead of it as shown today, so the decision reaches the
        // blood-pressure chart card.
        for (AlertCardType earlier : new AlertCardType[]{AlertCardType.COOLDOWN, AlertCardType.BUDGET, AlertCardType.DAILY_LIMIT, AlertCardType.RETRY}) {
            shown[earlier.ordinal()] = 1;
        }
        // The 2 in this rule sets how many of the latest readings are checked. One off-normal
        // reading gives QUOTA, and two give STATUS.
        Snapshot rules = new Snapshot(0, 0, 0, 0, null, null, null, null, null, new MarkedText(0, 2, 1, "00:00", "23:59"),
                null, null, null, null, null, null, null, null);
        ArrayList<ScheduleEntry> readings = new ArrayList<>();
        readings.add(new ScheduleEntry(0L, 1L, 150, 95, 70, PressureLevel.HYPERTENSION_2.level, ""));
        bpReadings = readings;
        locator(rules, shown);
        assertEquals(AlertCardType.QUOTA, decide().alertType);

        // With two Hypertension readings stored, both of the last two are off normal, and STATUS
        // is chosen.
        readings.add(new ScheduleEntry(0L, 2L, 135, 85, 70, PressureLevel.HYPERTENSION_1.level, ""));
        assertEquals(AlertCardType.STATUS, decide().alertType);

        // A normal newest reading breaks the run, so the result falls back to QUOTA.
        readings.add(new ScheduleEntry(0L, 3L, 110, 70, 70, PressureLevel.NORMAL.level, ""));
        assertEquals(AlertCardType.QUOTA, decide().alertType);
    }

    @Test
    public void bloodSugarChartCardNeedsItsLatestReadingsAllOffNormal() throws Exception {
        int[] shown = new int[17];
        // Marks the six cards ahead of it as shown, so the decision reaches the blood-sugar card.
        for (AlertCardType earlier : new AlertCardType[]{AlertCardType.COOLDOWN, AlertCardType.BUDGET, AlertCardType.DAILY_LIMIT, AlertCardType.RETRY,
                AlertCardType.STATUS, AlertCardType.QUOTA}) {
            shown[earlier.ordinal()] = 1;
        }
        Snapshot rules = new Snapshot(0, 0, 0, 0, null, null, null, null, null, null, null, new ScriptedText(0, 2, 1, "00:00", "23:59"),
                null, null, null, null, null, null);
        // At 90, 140 and 150 mg/dL, the latest two readings (140 and 150) are both off normal,
        // which gives PENDING.
        bsReadings.add(new BsRecord(90f, UnitSystem.MG_DL.id, 1L, 0));
        bsReadings.add(new BsRecord(140f, UnitSystem.MG_DL.id, 2L, 0));
        bsReadings.add(new BsRecord(150f, UnitSystem.MG_DL.id, 3L, 0));
        locator(rules, shown);
        assertEquals(AlertCardType.PENDING, decide().alertType);

        // Adding 80 makes the latest two 150 and 80. The run is broken, and WINDOW_LIMIT is
        // picked.
        bsReadings.add(new BsRecord(80f, UnitSystem.MG_DL.id, 4L, 0));
        assertEquals(AlertCardType.WINDOW_LIMIT, decide().alertType);
    }
}
