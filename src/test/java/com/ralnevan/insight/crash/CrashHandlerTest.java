package com.ralnevan.insight.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralnevan.insight.ApmConfig;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.util.PathUtils;
import com.ralnevan.insight.util.StackTraceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A sandbox of its own (its instrumented package names no class), so that the reporter starts as in a new process. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.crash")
public class CrashHandlerTest {
    @Test
    public void anUncaughtCrashIsWrittenHandedToASinkAndPassedOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> passedOn = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> passedOn.add(error));
        try {
            Npth.init(app, new ApmConfig("test", null, 0));
            assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);

            IllegalStateException crash = new IllegalStateException("crash under test");
            Thread thread = new Thread(() -> {
                throw crash;
            }, "crashing-thread");
            thread.start();
            thread.join();

            assertEquals(1, passedOn.size());
            assertSame(crash, passedOn.get(0));
            File[] stored = PathUtils.getCrashDir(app).listFiles();
            assertEquals(1, stored.length);
            String log = new String(Files.readAllBytes(stored[0].toPath()));
            assertTrue(log.contains("crash under test"));
            assertTrue(log.contains("crashing-thread"));
            // the sink marks the crash it stored as this run's own, which the upload leaves alone
            assertTrue(CrashHandler.getInstance().isIgnored(stored[0].getName()));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }

    // A cause is cut only when it holds more than half again its limit (128 frames), as the crash
    // itself is: a cause of 140 frames is printed and collected whole, each frame once.
    @Test
    public void aCauseSlightlyOverItsLimitKeepsEachFrameOnce() {
        StackTraceElement[] frames = new StackTraceElement[140];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = new StackTraceElement("Caller", "step" + i, "Caller.java", i + 1);
        }
        Exception cause = new Exception("cause");
        cause.setStackTrace(frames);
        Exception crash = new IllegalStateException("crash", cause);
        crash.setStackTrace(new StackTraceElement[]{new StackTraceElement("Main", "run", "Main.java", 1)});

        List<String> lines = Arrays.asList(StackTraceUtils.stackTraceToString(crash).split("\n"));
        List<StackTraceElement> collected = Arrays.asList(StackTraceUtils.getStackFrames(crash));
        for (StackTraceElement frame : frames) {
            assertEquals(frame.toString(), 1, Collections.frequency(lines, frame.toString()));
            assertEquals(frame.toString(), 1, Collections.frequency(collected, frame));
        }
    }
}
