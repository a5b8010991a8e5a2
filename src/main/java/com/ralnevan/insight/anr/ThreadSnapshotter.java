package com.ralnevan.insight.anr;

import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/** The app's threads when a report is made, and the main thread's state at a moment. */
public final class ThreadSnapshotter {
    private static final ThreadSnapshotter INSTANCE = new ThreadSnapshotter();

    public static ThreadSnapshotter getInstance() {
        return INSTANCE;
    }

    static JSONArray stackOf(Thread thread) {
        JSONArray stack = new JSONArray();
        for (StackTraceElement frame : thread.getStackTrace()) {
            stack.put(frame.toString());
        }
        return stack;
    }

    /** Each live thread: its name, state, priority and whether it is a daemon. */
    public JSONArray snapshotThreads() {
        JSONArray threads = new JSONArray();
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            JSONObject item = new JSONObject();
            try {
                item.put("name", thread.getName());
                item.put("state", thread.getState().toString());
                item.put("priority", thread.getPriority());
                item.put("daemon", thread.isDaemon());
            } catch (Throwable ignored) {
            }
            threads.put(item);
        }
        return threads;
    }

    public Snapshot capture(long uptime) {
        return new Snapshot(uptime, Looper.getMainLooper().getThread());
    }

    /** The main thread at one moment: its state and its stack. */
    public static final class Snapshot {
        private final JSONObject json = new JSONObject();

        Snapshot(long uptime, Thread main) {
            try {
                json.put("uptime", uptime);
                json.put("state", main.getState().toString());
                json.put("stack", stackOf(main));
            } catch (Throwable ignored) {
            }
        }

        public JSONObject toJson() {
            return json;
        }
    }
}
