package com.ralnevan.insight.upload;

import com.ralnevan.insight.runtime.RuntimeSettings;
import com.ralnevan.insight.util.FileUtil;

import org.json.JSONArray;

import java.io.File;

/**
 * Loads the remote config that an earlier run saved, and tells whether it is due to be fetched
 * again (older than an hour, or none) and whether it lets reports go out.
 */
public final class ConfigLoader {
    private static final long REFRESH_INTERVAL = 60L * 60 * 1000;
    private static volatile boolean ready;

    private ConfigLoader() {
    }

    public static boolean isReady() {
        return ready;
    }

    public static synchronized void prepare() {
        if (ready) {
            return;
        }
        ready = true;
        try {
            File file = RuntimeSettings.getConfigFile();
            if (file.isFile()) {
                RuntimeSettings.applyConfig(new JSONArray(FileUtil.readFileText(file)), false);
            }
        } catch (Throwable error) {
            com.ralnevan.insight.util.ExceptionUtils.logError(error);
        }
    }

    public static boolean isPending() {
        File file = RuntimeSettings.getConfigFile();
        return !file.isFile() || System.currentTimeMillis() - file.lastModified() > REFRESH_INTERVAL;
    }

    public static boolean canUpload(boolean force) {
        return force || !RuntimeSettings.isInitialized() || RuntimeSettings.isUploadEnabled();
    }
}
