/*
 * Drives the app's periodic sync, which the Robolectric application sets up at start, by advancing
 * the main looper one minute per tick. Each tick counts Remote Config fetches and event-log
 * uploads. The logger's executor is swapped for one whose execute only releases a semaphore
 * permit, so uploads are counted and not run, and the original executor is restored in finally.
 * Moving lastHourlySync or lastDailySync back by its period makes the next tick run that branch
 * again.
 */
package app.obvalin.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.analytics.EventLogger;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.health.app.obvalin.HealthMateApp;
import com.health.app.obvalin.helper.AppHelper;

import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataRefreshTaskTest {
    private final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    /**
     * The semaphore starts with no permits, and each upload request adds one.
     */
    private final Semaphore uploads = new Semaphore(0);

    /** One tick of the schedule that the app's start set up; returns the Remote Config fetches it asked for. */
    private int tick() {
        int before = remoteConfig.fetches;
        // Advancing the looper clock by a minute runs whatever the schedule posted for that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        return remoteConfig.fetches - before;
    }

    @Test
    public void dailyAndHourlyBranchesEachRunOnceWhenTheirTimeHasPassed() throws InterruptedException {
        SyncScheduler scheduler = ((HealthMateApp) RuntimeEnvironment.getApplication()).syncScheduler;
        EventLogger eventLogger = AppHelper.Companion.getInstance().eventLogger;
        ExecutorService uploadExecutor = eventLogger.executor;
        // Core and maximum size are 1, and execute is overridden so nothing is queued or run.
        eventLogger.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.SECONDS, new LinkedBlockingQueue<>()) {
            @Override
            public void execute(Runnable upload) {
                uploads.release();
            }
        };
        try {
            // First tick after the start: neither branch has run yet. The hourly one refreshes the
            // app config and the alert rules (one fetch each), the daily one uploads the event log.
            assertEquals(2, tick());
            assertTrue(uploads.tryAcquire(10, TimeUnit.SECONDS));
            // Saved so the test can show that the hourly rerun leaves the daily timestamp
            // unchanged.
            long daily = scheduler.lastDailySync;

            // Still within the hour and the day, so neither branch is due and nothing is fetched.
            assertEquals(0, tick());

            // Pushing the hourly timestamp back one hour makes that branch due again, giving two
            // more fetches.
            scheduler.lastHourlySync -= 3600000L;
            assertEquals(2, tick());
            assertEquals(daily, scheduler.lastDailySync);

            scheduler.lastDailySync -= 86400000L;
            // Pushing the daily timestamp back a day reruns only the daily branch: no fetch, but
            // one upload.
            assertEquals(0, tick());
            assertTrue(uploads.tryAcquire(10, TimeUnit.SECONDS));
            // There is no second permit, so the daily branch uploaded once and not once per tick.
            assertFalse(uploads.tryAcquire());
        } finally {
            eventLogger.executor = uploadExecutor;
        }
    }
}
