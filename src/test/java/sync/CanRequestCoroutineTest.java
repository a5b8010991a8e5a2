/*
 * Tests CanRequestCoroutine against FakeAdDatabase, which is put into the RecordRepository
 * singleton before each test and swapped back afterwards. logged adds trace records stamped one
 * second in the past for the placement, so they fall inside any look-back window longer than a
 * second. canRequest runs the coroutine body directly, with no continuation, and unboxes its
 * Boolean result.
 */
package sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ads.AdMobEntry;
import app.health.dao.RecordRepository;

import kotlin.Unit;

import model2.AdEvent;
import model2.Event;
import model2.Session;
import model2.SummaryEntry;
import model2.TraceRecord;
import model2.Version;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad limiter: the request cap in its look-back window starts a cool-down; the per-placement daily caps. */
@RunWith(RobolectricTestRunner.class)
public class CanRequestCoroutineTest {
    private final Event placement = new Event(0L, "splash", 0, "interstitial", AdMobEntry.NAME, "unit-1", 0, 0, 0, 0);
    private final RecordRepository repository = RecordRepository.RepositoryAccess.getInstance();
    /**
     * Captured when the test object is built, so tearDown can restore the repository's real
     * database for other tests.
     */
    private final com.health.app.obvalin.helper.database.HealthDatabase before = repository.database;
    private FakeAdDatabase db;

    @Before
    public void setUp() {
        db = new FakeAdDatabase();
        repository.database = db;
    }

    @After
    public void tearDown() {
        repository.database = before;
    }

    private boolean canRequest() {
        return (Boolean) new CanRequestCoroutine(placement, null).invokeSuspend(Unit.INSTANCE);
    }

    private void logged(AdEvent type, int times) {
        for (int i = 0; i < times; i++) {
            // The fifth argument is the field that countTrace compares against the window bounds.
            db.trace.add(new TraceRecord(0L, placement.source, placement.message, type.typeCode, System.currentTimeMillis() - 1000L, placement.tag));
        }
    }

    @Test
    public void reachingTheRequestCapStartsACoolDownThatHoldsAfterTheCountFalls() {
        // Traced: with 2 requests logged, the call returns true and lastRequestTime stays 0; a
        // third request makes the call return false and stamps lastRequestTime within the last
        // minute.
        db.goal = new Session(1L, null, null, new Version(10, 60, 3));
        logged(AdEvent.REQUEST, 2);
        assertTrue(canRequest());
        assertEquals(0L, db.goal.lastRequestTime);

        logged(AdEvent.REQUEST, 1);
        assertEquals(false, canRequest());
        assertTrue(System.currentTimeMillis() - db.goal.lastRequestTime < 60000L);

        // With the log emptied the count is 0, yet the call still returns false, because the
        // stamped lastRequestTime keeps blocking requests.
        db.trace.clear();
        assertEquals(false, canRequest());
    }

    @Test
    public void dailyCapBlocksAtItsLimitAndALimitBelowOneIsOff() {
        // Two FAIL records against a limits row whose fifth value is 2 block the request; with 3
        // it passes, and with 0 the cap does not apply.
        logged(AdEvent.FAIL, 2);
        db.limits = new SummaryEntry(1L, AdMobEntry.NAME, 0, 0, 2, 0);
        assertEquals(false, canRequest());
        db.limits = new SummaryEntry(1L, AdMobEntry.NAME, 0, 0, 3, 0);
        assertTrue(canRequest());
        db.limits = new SummaryEntry(1L, AdMobEntry.NAME, 0, 0, 0, 0);
        assertTrue(canRequest());
    }
}
