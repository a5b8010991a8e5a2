package com.ralnevan.insight.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;

import org.json.JSONObject;

import java.util.List;

/**
 * What the system says of an ANR of this process (the error state that the ActivityManager holds)
 * and the main thread's stack at the moment.
 */
public final class AnrSnapshotProvider {
    private static final long RETRY_DELAY = 500L;
    /** The last query's result: 1 found the ANR, 0 found none, -1 could not ask. */
    private static volatile int status;

    private AnrSnapshotProvider() {
    }

    /** Asks up to tries times for this process's not-responding state; its long message, or null. */
    public static String queryErrorState(Context context, int tries) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (int i = 0; i < tries; i++) {
            try {
                List<ActivityManager.ProcessErrorStateInfo> errors = manager.getProcessesInErrorState();
                for (int j = 0; errors != null && j < errors.size(); j++) {
                    ActivityManager.ProcessErrorStateInfo error = errors.get(j);
                    if (error.pid == Process.myPid()
                            && error.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                        status = 1;
                        return error.longMsg != null ? error.longMsg : error.shortMsg;
                    }
                }
                status = 0;
            } catch (Throwable e) {
                status = -1;
            }
            if (i + 1 < tries) {
                try {
                    Thread.sleep(RETRY_DELAY);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        return null;
    }

    public static int getStatus() {
        return status;
    }

    /** The main thread's stack, one frame a line, and with its state when asked. */
    public static JSONObject getMainThreadStack(boolean withState) {
        Thread main = Looper.getMainLooper().getThread();
        StringBuilder stack = new StringBuilder();
        for (StackTraceElement frame : main.getStackTrace()) {
            stack.append("at ").append(frame).append('\n');
        }
        JSONObject json = new JSONObject();
        try {
            json.put("thread_name", main.getName());
            json.put("stack", stack.toString());
            if (withState) {
                json.put("state", main.getState().toString());
            }
        } catch (Throwable ignored) {
        }
        return json;
    }
}
