package com.ralnevan.insight.runtime;

import com.ralnevan.insight.ApmConfig;
import com.ralnevan.insight.util.FileUtil;
import com.ralnevan.insight.util.PathUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.Iterator;

/**
 * The remote config that the config server sends (UploadScheduler): an array of objects whose
 * keys are merged into one set of settings, saved to the reporter's folder for the next run.
 */
public final class RuntimeSettings {
    private static volatile JSONObject settings;

    private RuntimeSettings() {
    }

    /** Where the config is saved: ConfigLoader reads it from there. */
    public static File getConfigFile() {
        return PathUtils.getFile(ApmConfig.getContext(), "config");
    }

    public static synchronized void applyConfig(JSONArray config, boolean save) {
        JSONObject merged = new JSONObject();
        for (int i = 0; i < config.length(); i++) {
            JSONObject part = config.optJSONObject(i);
            for (Iterator<String> keys = part == null ? null : part.keys(); keys != null && keys.hasNext(); ) {
                String key = keys.next();
                try {
                    merged.put(key, part.opt(key));
                } catch (Throwable ignored) {
                }
            }
        }
        settings = merged;
        if (save) {
            try {
                FileUtil.writeText(getConfigFile(), config.toString(), false);
            } catch (Throwable error) {
                com.ralnevan.insight.util.ExceptionUtils.logError(error);
            }
        }
    }

    public static boolean isInitialized() {
        return settings != null;
    }

    private static JSONObject current() {
        JSONObject current = settings;
        return current == null ? new JSONObject() : current;
    }

    public static int getConfigVersion() {
        return current().optInt("version", 0);
    }

    /** The value at the path of keys, an int, or 0. */
    public static int getInt(String[] path) {
        Object value = current();
        for (String key : path) {
            value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
        }
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** The first item is the rule set's name, the others the patterns of threads that ANR reports leave out. */
    public static JSONArray getIgnoredThreadPatterns() {
        return current().optJSONArray("anr_ignored_threads");
    }

    public static boolean isAnrSuppressed() {
        return current().optBoolean("anr_suppressed", false);
    }

    public static boolean isNativeEnabled() {
        return current().optBoolean("native_enabled", false);
    }

    public static boolean isUploadEnabled() {
        return current().optBoolean("upload_enabled", true);
    }

    public static boolean isCrashIgnored(String digest) {
        JSONArray digests = current().optJSONArray("ignored_digests");
        for (int i = 0; digests != null && i < digests.length(); i++) {
            if (digest.equals(digests.optString(i))) {
                return true;
            }
        }
        return false;
    }
}
