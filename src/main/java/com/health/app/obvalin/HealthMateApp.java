package com.health.app.obvalin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import app.analytics.InstallReferrerHandler;
import app.alarm.DailyCheckReceiver;
import app.obvalin.chart.SyncScheduler;

import com.android.installreferrer.api.InstallReferrerClient;
import com.health.app.obvalin.helper.AppHelper;
import common.AppContext;

import sync.UserDataSyncManager;

/**
 * The Application: sets the app's context holder, builds the databases and the service locator,
 * asks the store for the install referrer (InstallReferrerHandler keeps the first one),
 * registers the screen receiver that drives the alert checks (screen on and off, unlock can only
 * be received by a registered receiver), and counts the activities in the foreground, which the
 * alert checks read, and starts the data refresh (SyncScheduler).
 */
public class HealthMateApp extends Application implements Application.ActivityLifecycleCallbacks {
    public static int foregroundActivityCount;
    public final SyncScheduler syncScheduler = new SyncScheduler();

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        UserDataSyncManager.init(this);
        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
        referrerClient.startConnection(new InstallReferrerHandler(referrerClient, AppHelper.Holder.getInstance()));
        IntentFilter screenEvents = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenEvents.addAction(Intent.ACTION_SCREEN_OFF);
        screenEvents.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(new DailyCheckReceiver(), screenEvents);
        registerActivityLifecycleCallbacks(this);
        syncScheduler.start();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        foregroundActivityCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        foregroundActivityCount--;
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
