package com.ralnevan.insight.probe;

import android.app.ActivityManager;
import android.content.Context;

import com.ralnevan.insight.ApmConfig;

/** Asks the system whether it is low on memory when a report is made. */
public final class SystemProbe {
    private SystemProbe() {
    }

    public static boolean poll() {
        try {
            ActivityManager manager = (ActivityManager) ApmConfig.getContext().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(info);
            return info.lowMemory;
        } catch (Throwable error) {
            return false;
        }
    }
}
