package com.ralnevan.insight.anr;

import android.os.Handler;
import android.os.Looper;

/**
 * Watches the main thread for AnrDetector: it posts a tick to the main looper, and samples the
 * main thread's stack each second while it waits. A tick that waits five seconds means the main
 * thread is stuck: the detector is told the dispatch started and checks for an ANR, once for each
 * stuck period.
 */
public class AnrWatchdog implements Runnable {
    private static final long INTERVAL = 1000L;
    private static final long TIMEOUT = 5000L;

    private final AnrDetector detector;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Thread thread;
    private volatile boolean fed = true;
    private volatile boolean running = true;

    public AnrWatchdog(AnrDetector detector) {
        this.detector = detector;
        thread = new Thread(this, "insight-anr-watchdog");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void run() {
        long waited = 0;
        while (running) {
            if (fed) {
                fed = false;
                waited = 0;
                mainHandler.post(detector::feed);
            } else if (waited == TIMEOUT) {
                detector.markDispatchStart();
                detector.runCheckNow();
            }
            StackSnapshotter.sample();
            try {
                Thread.sleep(INTERVAL);
                waited += INTERVAL;
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void feed() {
        fed = true;
    }

    public void stop() {
        running = false;
        thread.interrupt();
        mainHandler.removeCallbacksAndMessages(null);
    }
}
