package com.ralnevan.insight.entity;

import android.os.Build;

import com.ralnevan.insight.ApmConfig;
import com.ralnevan.insight.reporter.DeviceId;
import com.ralnevan.insight.util.FileUtil;
import com.ralnevan.insight.util.StackTraceUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;

/**
 * The stack records of a report: the frames of a crash, written beside it, and the lines of a
 * stack text. A report with more records than one upload takes is split into pieces.
 */
public final class StackParser {
    private static final int RECORDS_PER_PIECE = 200;

    private StackParser() {
    }

    /** Receives each piece of a report that is split. */
    public interface StackCallback {
        void onSplit(JSONObject piece);
    }

    public static File getStackFile(File crashDir) {
        return new File(crashDir, "stack_records");
    }

    /** The frames of the throwable and the crashing thread's name, written into the crash's folder. */
    public static JSONArray parse(Throwable throwable, Thread thread, File crashDir) {
        JSONArray records = new JSONArray();
        records.put("thread " + (thread == null ? "" : thread.getName()));
        for (StackTraceElement frame : StackTraceUtils.getStackFrames(throwable)) {
            records.put(frame.toString());
        }
        try {
            FileUtil.writeText(getStackFile(crashDir), records.toString(), false);
        } catch (Throwable error) {
            com.ralnevan.insight.util.ExceptionUtils.logError(error);
        }
        return records;
    }

    /** The non-empty lines of a stack text. */
    public static JSONArray parse(String stack) {
        JSONArray lines = new JSONArray();
        for (String line : (stack == null ? "" : stack).split("\n")) {
            if (!line.trim().isEmpty()) {
                lines.put(line.trim());
            }
        }
        return lines;
    }

    /** The records of a native crash: its description, its stack lines, then what the timeline held. */
    public static JSONArray buildRecords(String stackTrace, String description, JSONArray timeline) {
        JSONArray records = new JSONArray();
        if (description != null) {
            records.put(description);
        }
        JSONArray lines = parse(stackTrace);
        for (int i = 0; i < lines.length(); i++) {
            records.put(lines.opt(i));
        }
        for (int i = 0; timeline != null && i < timeline.length(); i++) {
            records.put(timeline.opt(i));
        }
        return records;
    }

    /** What the config server is asked with: the app, the device and the reporter's platform. */
    public static JSONObject buildRequest() {
        JSONObject request = new JSONObject();
        try {
            request.put("app_id", ApmConfig.getParams().getAppId());
            request.put("device_id", DeviceId.getDeviceId(ApmConfig.getContext()));
            request.put("package", ApmConfig.getContext().getPackageName());
            request.put("os", "Android");
            request.put("os_api", Build.VERSION.SDK_INT);
        } catch (Throwable ignored) {
        }
        return request;
    }

    /** Hands on the report with its records, one piece for each RECORDS_PER_PIECE records. */
    public static void split(JSONObject report, JSONArray records, StackCallback callback) {
        int count = records == null ? 0 : records.length();
        int pieces = Math.max(1, (count + RECORDS_PER_PIECE - 1) / RECORDS_PER_PIECE);
        for (int piece = 0; piece < pieces; piece++) {
            try {
                JSONObject part = new JSONObject(report.toString());
                JSONArray chunk = new JSONArray();
                for (int i = piece * RECORDS_PER_PIECE; i < Math.min(count, (piece + 1) * RECORDS_PER_PIECE); i++) {
                    chunk.put(records.opt(i));
                }
                part.put("stack_records", chunk);
                part.put("piece", piece);
                part.put("pieces", pieces);
                callback.onSplit(part);
            } catch (Throwable error) {
                com.ralnevan.insight.util.ExceptionUtils.logError(error);
            }
        }
    }
}
