/*
 * Builds the JSON header that every report carries: the app id, device id, process, session, OS
 * level, a time and the app's info. Every create call stores its header in a static field, and the
 * static queries read that latest header. addCommonInfo makes a header from a report's crash time,
 * then either sets it as the report's header or passes it with the existing one to
 * JsonMerger.merge.
 */
package com.ralnevan.insight.entity;

import android.content.Context;
import android.os.Build;

import com.ralnevan.insight.ApmConfig;
import com.ralnevan.insight.reporter.DeviceId;
import com.ralnevan.insight.util.AppInfo;
import com.ralnevan.insight.util.JsonMerger;

import org.json.JSONObject;

/** The header of a report: the app, the device, the process and the session it comes from. */
public class Header {
    /**
     * Starts empty, so the queries give 0 or false until create runs. After that it holds the
     * latest header, even one left partial by a failed put.
     */
    private static volatile JSONObject last = new JSONObject();

    private final JSONObject json;

    Header(JSONObject json) {
        this.json = json;
    }

    public static Header create(Context context, long time) {
        JSONObject json = new JSONObject();
        // If a put throws, the puts after it are skipped, but the fields already put stay, and the
        // partial object is still stored and returned.
        try {
            ApmConfig params = ApmConfig.getParams();
            // org.json's put removes the name when the value is null, so a missing config or
            // session leaves its key out and isIncomplete then flags the header.
            json.put("app_id", params == null ? null : params.getAppId());
            json.put("device_id", DeviceId.getDeviceId(context));
            json.put("process", ApmConfig.getProcessState());
            json.put("session_id", ApmConfig.getSessionManager() == null ? null : ApmConfig.getSessionManager().getCurrentSessionId());
            json.put("os", "Android");
            json.put("os_api", Build.VERSION.SDK_INT);
            json.put("time", time);
            json.put("app", AppInfo.getAppInfo(context));
        } catch (Throwable ignored) {
        }
        last = json;
        return new Header(json);
    }

    public JSONObject toJson() {
        return json;
    }

    /** How many fields the last header made holds. */
    public static int getCommonState() {
        // Counts top-level keys only; the nested "app" object counts as one.
        return last.length();
    }

    /** How many fields of the app the last header made holds. */
    public static int getExtraState() {
        JSONObject app = last.optJSONObject("app");
        return app == null ? 0 : app.length();
    }

    public static boolean hasAppInfo() {
        JSONObject app = last.optJSONObject("app");
        return app != null && app.has("version_name");
    }

    public static boolean hasDeviceInfo() {
        return JsonMerger.hasValue(last, "device_id");
    }

    /**
     * True when either app_id or device_id fails JsonMerger.hasValue, for example when create ran
     * before the config was set.
     */
    public static boolean isIncomplete(JSONObject header) {
        return !JsonMerger.hasValue(header, "app_id") || !JsonMerger.hasValue(header, "device_id");
    }

    /** Completes the report's header with what every report carries. */
    public static void addCommonInfo(JSONObject report) {
        try {
            // Uses the report's crash_time when it has one, else the current time. The create call
            // also replaces the stored latest header.
            JSONObject common = create(ApmConfig.getContext(), report.optLong("crash_time", System.currentTimeMillis())).toJson();
            JSONObject header = report.optJSONObject("header");
            if (header == null) {
                report.put("header", common);
            } else {
                JsonMerger.merge(header, common);
            }
        } catch (Throwable ignored) {
        }
    }
}
