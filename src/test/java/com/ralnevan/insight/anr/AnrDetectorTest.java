/*
 * Checks the ANR path end to end under Robolectric. A shadow ActivityManager reports this process
 * as not responding. The test starts the reporter and registers an ANR callback. It then blocks
 * the main thread on a latch until the callback fires, and expects exactly one ANR report
 * directory in the crash directory. The default uncaught-exception handler is saved before init
 * and put back in the finally block, because init replaces it and the replacement would otherwise
 * outlive the test.
 */
package com.ralnevan.insight.anr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Process;

import com.ralnevan.insight.ApmConfig;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.util.PathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A sandbox of its own (its instrumented package names no class), so that the reporter starts as in a new process. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.anr", shadows = AnrDetectorTest.NotRespondingActivityManager.class)
public class AnrDetectorTest {

    /** The system's side of an ANR: the ActivityManager holds a not-responding state for this process. */
    @Implements(ActivityManager.class)
    public static class NotRespondingActivityManager extends ShadowActivityManager {
        /**
         * Robolectric calls this in place of the framework method. Its single entry carries
         * Process.myPid(), which is the test's own process, and NOT_RESPONDING marks that entry as
         * a hang rather than a crash.
         */
        @Implementation
        protected List<ActivityManager.ProcessErrorStateInfo> getProcessesInErrorState() {
            ActivityManager.ProcessErrorStateInfo error = new ActivityManager.ProcessErrorStateInfo();
            error.pid = Process.myPid();
            error.condition = ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING;
            error.shortMsg = "Input dispatching timed out";
            error.longMsg = "ANR in com.health.app.obvalin\nReason: Input dispatching timed out";
            return Collections.singletonList(error);
        }
    }

    @Test
    public void aStuckMainThreadIsReportedSavedAndDispatched() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        try {
            Npth.init(app, new ApmConfig("test", null, 0));
            CountDownLatch told = new CountDownLatch(1);
            // The callback ignores its arguments, so any ANR delivery takes the latch from 1 to 0;
            // a second delivery changes nothing.
            Npth.registerCrashCallback((type, stack, thread) -> told.countDown(), CrashType.ANR);

            // The main thread (this one) now waits without serving its looper, as a stuck app does.
            assertTrue(told.await(30, TimeUnit.SECONDS));

            // Report directories are matched by the ANR type set between underscores in their
            // name. The next check requires each match to hold a file with the same name as the
            // directory.
            File[] reports = PathUtils.getCrashDir(app).listFiles((dir, name) -> name.contains("_" + CrashType.ANR + "_"));
            assertEquals(1, reports.length);
            assertTrue(new File(reports[0], reports[0].getName()).isFile());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
