// Stand-in for the native crash library's reader of a native crash folder: it lists the files that the folder holds, with no native dump to parse.
package com.ralnevan.insight.nativecrash;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;

public final class NativeConfig {
    private File dir;

    public NativeConfig(Context context) {
    }

    public static boolean isEnabled() {
        return true;
    }

    public static boolean isDumpEnabled() {
        return false;
    }

    public void load(File dir) {
        this.dir = dir;
    }

    public JSONObject getCachedReport() {
        return null;
    }

    public void printDebugInfo() {
    }

    public boolean hasCrashFiles() {
        String[] names = dir.list();
        return names != null && names.length > 0;
    }

    public boolean isValid() {
        return dir.isDirectory();
    }

    public boolean shouldSkip() {
        return false;
    }

    public void parse() {
    }

    public JSONObject buildReport() {
        JSONObject report = new JSONObject();
        try {
            report.put("native_dir", dir.getName());
            report.put("files", new JSONArray(dir.list()));
        } catch (Throwable ignored) {
        }
        return report;
    }

    public boolean delete() {
        File[] children = dir.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            children[i].delete();
        }
        return dir.delete();
    }

    public void markUploaded() {
    }
}
