package com.ralnevan.insight.util;

import android.content.Context;

import com.ralnevan.insight.ApmConfig;
import com.ralnevan.insight.CrashType;

import java.io.File;

/** Where the reporter keeps its files: one folder under the app's files, one sub-folder for each kind. */
public final class PathUtils {
    private PathUtils() {
    }

    private static File root(Context context) {
        return new File(context.getFilesDir(), "insight");
    }

    /** The Java and launch crashes, and the reports stored for upload: one folder each. */
    public static File getCrashDir(Context context) {
        return new File(root(context), "crash");
    }

    public static File getNativeCrashDir(Context context) {
        return new File(root(context), "native");
    }

    public static File getNativeInfoDir(Context context) {
        return new File(root(context), "native_info");
    }

    public static File getNativeLogDir(Context context) {
        return new File(root(context), "native_log");
    }

    public static File getNativeStackFile(Context context) {
        return new File(root(context), "native_stacks");
    }

    public static File getAnrDir(Context context) {
        return new File(root(context), "anr");
    }

    /** Crash events kept for dispatch (CrashDispatcher). */
    public static File getReportDir(Context context) {
        return new File(root(context), "report");
    }

    /** Files of an older layout, dropped when the crashes are processed. */
    public static File getObsoleteDir(Context context) {
        return new File(root(context), "old");
    }

    public static File getTempDir(Context context) {
        return new File(root(context), "tmp");
    }

    /** What one process left beside its crashes. */
    public static File getProcessDir(Context context, String process) {
        return new File(new File(root(context), "process"), process);
    }

    public static File getInfoFile(File dir) {
        return new File(dir, "info");
    }

    public static File getLogFile(File dir) {
        return new File(dir, "log");
    }

    public static File getOutputFile(File dir) {
        return new File(dir, "stacks");
    }

    public static File getFile(Context context, String name) {
        return new File(root(context), name);
    }

    /** A crash's part file: the folder's name with the part's suffix, inside the folder. */
    public static File getFile(File dir, String suffix) {
        return new File(dir, dir.getName() + suffix);
    }

    public static String getSessionName() {
        return ApmConfig.getSessionManager().getCurrentSessionId();
    }

    public static String generateName() {
        return ApmConfig.buildFileName(System.currentTimeMillis(), CrashType.JAVA, false, false);
    }

    public static String sanitizeName(String name) {
        return name.replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
