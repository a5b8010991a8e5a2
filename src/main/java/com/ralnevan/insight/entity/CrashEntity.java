/*
 * Builds a report inside one JSONObject. put writes top-level fields; putTag and putExtra go
 * through putFilter into the custom and extra sub-objects; the device and header objects are
 * stored whole. The state getters count the keys of one section, returning 0 when it is absent, or
 * count the top-level keys. Write errors are swallowed, so a failed write just leaves that field
 * out. The static has* checks ask CrashDispatcher whether this run recorded a crash of that type
 * in the given process.
 */
package com.ralnevan.insight.entity;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.dispatch.CrashDispatcher;
import com.ralnevan.insight.util.JsonMerger;
import com.ralnevan.insight.util.StackTraceUtils;

import org.json.JSONObject;

/**
 * One report as JSON: its fields, its header, and the sections that go beside them: custom tags,
 * filters (the values a report is grouped by), extra timings and the device.
 */
public class CrashEntity {
    private static final String HEADER = "header";
    private static final String CUSTOM = "custom";
    private static final String FILTERS = "filters";
    private static final String EXTRA = "extra";
    private static final String DEVICE = "device";

    /**
     * Held, not copied: changes made through toJson, or to the object passed to the constructor,
     * show on both sides.
     */
    private final JSONObject json;

    public CrashEntity() {
        this(new JSONObject());
    }

    public CrashEntity(JSONObject json) {
        this.json = json;
    }

    /** A report of a throwable that the app hands in: when, its stack, and the thread it came from. */
    public static CrashEntity create(long time, Context context, Thread thread, Throwable throwable) {
        CrashEntity entity = new CrashEntity();
        entity.put("crash_time", time);
        entity.put("stack", StackTraceUtils.stackTraceToString(throwable));
        // A null thread falls back to the name of the thread that calls create.
        entity.put("thread", thread == null ? Thread.currentThread().getName() : thread.getName());
        entity.put("package", context.getPackageName());
        return entity;
    }

    public void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (Throwable ignored) {
        }
    }

    public void putTag(String key, String value) {
        putFilter(json, CUSTOM, key, value);
    }

    public void putExtra(String key, String value) {
        putFilter(json, EXTRA, key, value);
    }

    public void addDeviceInfo(JSONObject device) {
        put(DEVICE, device);
    }

    public void merge(JSONObject other) {
        JsonMerger.merge(json, other);
    }

    public void setHeader(JSONObject header) {
        put(HEADER, header);
    }

    public Header getHeader() {
        JSONObject header = json.optJSONObject(HEADER);
        // Null when no header object has been set.
        return header == null ? null : new Header(header);
    }

    public JSONObject toJson() {
        return json;
    }

    private int sectionSize(String section) {
        JSONObject values = json.optJSONObject(section);
        // After putTag("a","x") and putTag("b","y"), custom holds two keys, so getCustomState
        // returns 2; a section never written returns 0.
        return values == null ? 0 : values.length();
    }

    public int getCustomState() {
        return sectionSize(CUSTOM);
    }

    public int getFilterState() {
        return sectionSize(FILTERS);
    }

    public int getDumpState() {
        return sectionSize(EXTRA);
    }

    public int getEventState() {
        return sectionSize(DEVICE);
    }

    public int getGlobalState() {
        // Each section counts as one top-level key, whatever it holds.
        return json.length();
    }

    /** Puts the value under the key in the named section of the report, which is made if missing. */
    public static void putFilter(JSONObject json, String section, String key, String value) {
        try {
            JSONObject values = json.optJSONObject(section);
            // The section is created on first use, so the first putTag adds a custom key to the
            // report and later calls only add inside it.
            if (values == null) {
                values = new JSONObject();
                json.put(section, values);
            }
            // A repeated key overwrites its earlier value.
            values.put(key, value);
        } catch (Throwable ignored) {
        }
    }

    public static void putAppInfo(JSONObject json, JSONObject appInfo) {
        try {
            json.put("app", appInfo);
        } catch (Throwable ignored) {
        }
    }

    public static boolean hasJavaCrash(String process) {
        // Matches only crashes passed to CrashDispatcher.dispatch in this run with the same type
        // and the same process string.
        return CrashDispatcher.getInstance().hasCrash(CrashType.JAVA, process);
    }

    public static boolean hasNativeCrash(String process) {
        return CrashDispatcher.getInstance().hasCrash(CrashType.NATIVE, process);
    }

    public static boolean hasAnr(String process) {
        return CrashDispatcher.getInstance().hasCrash(CrashType.ANR, process);
    }

    public static boolean hasLaunchCrash(String process) {
        return CrashDispatcher.getInstance().hasCrash(CrashType.LAUNCH, process);
    }
}
