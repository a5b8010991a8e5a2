package com.ralnevan.insight;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralnevan.insight.anr.AnrDetector;
import com.ralnevan.insight.crash.CrashHandler;
import com.ralnevan.insight.crash.DefaultCrashSink;
import com.ralnevan.insight.dispatch.CrashDispatcher;
import com.ralnevan.insight.reporter.LaunchCrashReporter;
import com.ralnevan.insight.runtime.CallbackRegistry;
import com.ralnevan.insight.runtime.RuntimeSettings;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.runtime.collect.LaunchMonitor;
import com.ralnevan.insight.task.SessionCheckTask;
import com.ralnevan.insight.upload.CrashCacheManager;

/**
 * The reporter's entry. init installs the crash handler with its two sinks (launch crashes and the
 * others), follows the launch, starts ANR detection and the session check, and schedules the
 * processing and upload of the crashes that earlier runs stored. A second init changes the
 * settings only.
 */
public final class Npth {
    private static boolean started;

    private Npth() {
    }

    public static synchronized void init(Context context, ApmConfig config) {
        ApmConfig.install(context, config);
        if (started) {
            return;
        }
        started = true;
        Context app = ApmConfig.getContext();
        CrashHandler handler = CrashHandler.getInstance();
        handler.setPrimaryCallback(new LaunchCrashReporter(app));
        handler.setSecondaryCallback(new DefaultCrashSink(app));
        LaunchMonitor.getInstance().start((Application) app);
        new AnrDetector(app).start();
        new SessionCheckTask(new Handler(Looper.getMainLooper()), 0, 1000).start();
        TaskExecutor.getInstance().post(() -> CrashCacheManager.getInstance().processCrashes(true));
    }

    public static void registerCrashCallback(ICrashCallback callback, CrashType type) {
        CallbackRegistry.getInstance().addCallback(callback, type);
    }

    public static void registerOomCallback(IOOMCallback callback) {
        CallbackRegistry.getInstance().addOomCallback(callback);
    }

    public static void setCrashFilter(ICrashFilter filter) {
        CallbackRegistry.getInstance().setCrashFilter(filter);
    }

    /** Whether this run has had a crash. */
    public static boolean hasCrash() {
        return CrashHandler.isCrashing() || CrashDispatcher.getInstance().hasAnyCrash();
    }

    /** Whether a crash came while a Java crash was being handled. */
    public static boolean hasCrashWhenJavaCrash() {
        return CrashHandler.isHandlingCrash();
    }

    /** Whether the remote config stopped uploads. */
    public static boolean isStopUpload() {
        return !RuntimeSettings.isUploadEnabled();
    }
}
