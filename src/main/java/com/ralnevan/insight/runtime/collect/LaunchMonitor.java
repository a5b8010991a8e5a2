package com.ralnevan.insight.runtime.collect;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;

import com.ralnevan.insight.ApmConfig;
import com.ralnevan.insight.runtime.LaunchTimeStore;

/**
 * The app's launch: how many times it has started, when this run started, and when it last went
 * between foreground and background. A crash within the first ten seconds is a launch crash.
 */
public final class LaunchMonitor implements Application.ActivityLifecycleCallbacks {
    private static final long LAUNCH_WINDOW = 10_000L;
    private static final LaunchMonitor INSTANCE = new LaunchMonitor();

    private int started;
    private long switchUptime = SystemClock.uptimeMillis();
    private int launchCount;

    public static LaunchMonitor getInstance() {
        return INSTANCE;
    }

    /** Counts this launch, records its time and follows the app's activities. */
    public void start(Application application) {
        SharedPreferences preferences = application.getSharedPreferences("insight_launch_count", Context.MODE_PRIVATE);
        launchCount = preferences.getInt("count", 0) + 1;
        preferences.edit().putInt("count", launchCount).apply();
        LaunchTimeStore.record(ApmConfig.getProcessState(), ApmConfig.getLaunchTime());
        application.registerActivityLifecycleCallbacks(this);
    }

    public static int getLaunchCount() {
        return INSTANCE.launchCount;
    }

    public static long getLaunchTime() {
        return ApmConfig.getLaunchTime();
    }

    public static boolean isLaunchCrash(long crashTime) {
        return crashTime - ApmConfig.getLaunchTime() < LAUNCH_WINDOW;
    }

    /** How long ago the app went into or out of the foreground. */
    public long getSwitchElapsed() {
        return SystemClock.uptimeMillis() - switchUptime;
    }

    public String getLaunchInfo() {
        return "count=" + launchCount + " since_launch=" + (System.currentTimeMillis() - getLaunchTime())
                + " foreground_activities=" + started;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            switchUptime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) {
            switchUptime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
