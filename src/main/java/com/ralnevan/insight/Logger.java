package com.ralnevan.insight;

import android.util.Log;

/** The reporter's own error log: what went wrong inside the reporter, with the cause. */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void logError(String message, Throwable error) {
        Log.w("insight", message, error);
    }
}
