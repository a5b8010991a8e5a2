/*
 * sample() stores the main thread's stack with the current uptime in a bounded deque and drops the
 * oldest entry once 100 are held. collect(max, uptime) returns the newest max samples taken at or
 * before that uptime. Both methods lock the same deque, so sampling and collecting never overlap.
 */
package com.ralnevan.insight.anr;

import android.os.Looper;
import android.os.SystemClock;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.Deque;

/** Samples of the main thread's stack, taken by the ANR watchdog each second: the last 100 are kept. */
public final class StackSnapshotter {
    private static final int MAX_SAMPLES = 100;
    private static final Deque<JSONObject> samples = new ArrayDeque<>();

    private StackSnapshotter() {
    }

    static void sample() {
        JSONObject sample = new JSONObject();
        try {
            sample.put("uptime", SystemClock.uptimeMillis());
            // If a put fails, the sample is still stored without that field, and a missing uptime
            // reads as 0 in collect.
            sample.put("stack", ThreadSnapshotter.stackOf(Looper.getMainLooper().getThread()));
        } catch (Throwable ignored) {
        }
        synchronized (samples) {
            if (samples.size() >= MAX_SAMPLES) {
                samples.removeFirst();
            }
            samples.addLast(sample);
        }
    }

    /** At most max samples taken up to the uptime, the newest last. */
    public static JSONArray collect(int max, long uptime) {
        JSONArray result = new JSONArray();
        synchronized (samples) {
            int eligible = 0;
            for (JSONObject sample : samples) {
                if (sample.optLong("uptime") <= uptime) {
                    eligible++;
                }
            }
            // With 5 samples at or before uptime and max 3, skip is 2, so the two oldest eligible
            // samples are passed over and the last three are kept.
            int skip = Math.max(0, eligible - max);
            for (JSONObject sample : samples) {
                // Because && short-circuits, skip only counts down on eligible samples.
                if (sample.optLong("uptime") <= uptime && skip-- <= 0) {
                    result.put(sample);
                }
            }
        }
        return result;
    }
}
