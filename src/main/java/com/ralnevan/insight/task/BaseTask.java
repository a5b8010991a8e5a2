package com.ralnevan.insight.task;

import android.os.Handler;

/** A task that runs on a handler after a delay, and again after the interval while it asks to retry (at most ten times). */
public abstract class BaseTask implements Runnable {
    private static final int MAX_RUNS = 10;

    private final Handler handler;
    private final long delayMillis;
    private final long intervalMillis;
    private int runs;

    protected BaseTask(Handler handler, long delayMillis, long intervalMillis) {
        this.handler = handler;
        this.delayMillis = delayMillis;
        this.intervalMillis = intervalMillis;
    }

    public void start() {
        handler.postDelayed(this, delayMillis);
    }

    protected boolean shouldRetry() {
        return ++runs < MAX_RUNS;
    }

    protected void onResult(boolean retry) {
        if (retry) {
            handler.postDelayed(this, intervalMillis);
        }
    }
}
