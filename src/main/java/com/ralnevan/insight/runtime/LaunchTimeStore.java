package com.ralnevan.insight.runtime;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralnevan.insight.ApmConfig;

/** When each process last started, so that a report can tell how long after a launch it crashed. */
public final class LaunchTimeStore {
    private LaunchTimeStore() {
    }

    private static SharedPreferences preferences() {
        return ApmConfig.getContext().getSharedPreferences("insight_launch", Context.MODE_PRIVATE);
    }

    public static void record(String process, long launchTime) {
        preferences().edit().putLong(process, launchTime).apply();
    }

    /** The launch time of the process recorded at or before the crash, or null. */
    public static String getRecordedTime(long crashTime, String process) {
        long time = preferences().getLong(process, -1);
        return time < 0 || time > crashTime ? null : String.valueOf(time);
    }

    public static void clear() {
        preferences().edit().clear().apply();
    }
}
