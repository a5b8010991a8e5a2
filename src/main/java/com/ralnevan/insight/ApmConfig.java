package com.ralnevan.insight;

import android.content.Context;

import com.ralnevan.insight.runtime.RuntimeSettings;
import com.ralnevan.insight.util.AppInfo;
import com.ralnevan.insight.util.FileUtil;
import com.ralnevan.insight.util.PathUtils;

import common.AppContext;

import java.io.IOException;
import java.util.UUID;

/**
 * The reporter's settings, which the app hands to Npth.init: its app id and the address of the
 * config server. The static side holds the run's state: the app's context (common.AppContext),
 * when the reporter started, the session of this run and the debug switches.
 */
public class ApmConfig {
    private static ApmConfig config;
    private static long initTime;
    private static String sessionId;

    private final String appId;
    private final String configUrl;
    private final int debugFlags;

    public ApmConfig(String appId, String configUrl, int debugFlags) {
        this.appId = appId;
        this.configUrl = configUrl;
        this.debugFlags = debugFlags;
    }

    /** Takes the settings; the run's start time and session are set by the first call only. */
    static void install(Context context, ApmConfig settings) {
        AppContext.init(context.getApplicationContext());
        config = settings;
        if (sessionId == null) {
            initTime = System.currentTimeMillis();
            sessionId = UUID.randomUUID().toString();
        }
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    public static ApmConfig getConfig() {
        return config;
    }

    /** The app's parameters (its app id) are part of the settings it gave. */
    public static ApmConfig getParams() {
        return config;
    }

    public static ApmConfig getConfigManager() {
        return config;
    }

    public static ApmConfig getSessionCache() {
        return config;
    }

    public static ApmConfig getSessionManager() {
        return config;
    }

    public String getConfigUrl() {
        return configUrl;
    }

    public String getAppId() {
        return appId;
    }

    public int getDebugFlags() {
        return debugFlags;
    }

    /** Whether a host APM SDK runs beside the reporter and so decides when reports go out: none does here. */
    public boolean isApmExists() {
        return false;
    }

    public boolean isCrashIgnored(String digest) {
        return RuntimeSettings.isCrashIgnored(digest);
    }

    /** The session is kept by the main process only. */
    public boolean isDisabled() {
        return !AppInfo.isMainProcess(getContext());
    }

    public String getCurrentSessionId() {
        return sessionId;
    }

    /** Keeps this run's session id in the reporter's folder, where the next run finds it. */
    public void saveSessionId(String session) {
        try {
            FileUtil.writeText(PathUtils.getFile(getContext(), getSessionFileName()), session, false);
        } catch (IOException e) {
            Logger.getInstance().logError("session not saved", e);
        }
    }

    public static String getSessionFileName() {
        return "session";
    }

    public static long getInitTime() {
        return initTime;
    }

    /** When this run started, on the wall clock. */
    public static long getLaunchTime() {
        return initTime;
    }

    public static boolean isDebug() {
        return config != null && config.debugFlags != 0;
    }

    /** The name of the file that holds what the reporter still has to send for this process. */
    public static String getPendingName() {
        return "pending_" + getProcessState();
    }

    /** The process that reports, as it goes into file names. */
    public static String getProcessState() {
        return AppInfo.getProcessName(getContext()).replace(':', '-').replace('_', '-');
    }

    /**
     * A report's folder name: fields joined by '_': the crash time, the type, the process, whether
     * it was out of memory and whether it is kept back from upload, and the time it was written.
     */
    public static String buildFileName(long crashTime, CrashType type, boolean outOfMemory, boolean ignored) {
        return crashTime + "_" + type + "_" + getProcessState() + "_" + (outOfMemory ? "oom" : "")
                + (ignored ? "kept" : "") + "_" + System.currentTimeMillis();
    }
}
