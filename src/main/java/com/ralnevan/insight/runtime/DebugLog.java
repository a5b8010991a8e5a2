package com.ralnevan.insight.runtime;

import com.ralnevan.insight.ApmConfig;
import com.ralnevan.insight.util.FileUtil;
import com.ralnevan.insight.util.PathUtils;

import org.json.JSONArray;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The reporter's timeline: what it did, line by line with the time, kept in memory and written to
 * one file a day for each process when a crash or ANR is handled (flush), so that reports can carry it.
 */
public final class DebugLog {
    private static final int MAX_LINES = 500;
    private static final List<String> lines = new ArrayList<>();
    private static final List<Long> times = new ArrayList<>();
    private static int flushed;

    private DebugLog() {
    }

    public static synchronized void log(String tag, String message) {
        if (lines.size() >= MAX_LINES) {
            lines.remove(0);
            times.remove(0);
            flushed = Math.max(0, flushed - 1);
        }
        long now = System.currentTimeMillis();
        lines.add(now + " " + tag + " " + message);
        times.add(now);
    }

    /** The lines logged up to the given time. */
    public static synchronized JSONArray getEntriesAt(long time) {
        JSONArray entries = new JSONArray();
        for (int i = 0; i < lines.size(); i++) {
            if (times.get(i) <= time) {
                entries.put(lines.get(i));
            }
        }
        return entries;
    }

    public static synchronized void flush() {
        StringBuilder text = new StringBuilder();
        for (int i = flushed; i < lines.size(); i++) {
            text.append(lines.get(i)).append('\n');
        }
        flushed = lines.size();
        try {
            FileUtil.writeText(getLogFile(System.currentTimeMillis()), text.toString(), true);
        } catch (Throwable ignored) {
        }
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(time));
    }

    /** This process's log file of the day of the given time. */
    public static File getLogFile(long time) {
        return PathUtils.getFile(ApmConfig.getContext(), "debug_" + day(time) + "_" + ApmConfig.getProcessState());
    }

    /** The log files of each process for the day of the given time whose names start with the given prefix. */
    public static Map<String, LogEntry> getLogsFor(long time, String prefix) {
        Map<String, LogEntry> entries = new HashMap<>();
        String head = "debug_" + day(time) + "_";
        String[] names = PathUtils.getFile(ApmConfig.getContext(), "").list();
        for (int i = 0; names != null && i < names.length; i++) {
            if (names[i].startsWith(head) && names[i].substring(head.length()).startsWith(prefix)) {
                entries.put(names[i].substring(head.length()), new LogEntry(names[i]));
            }
        }
        return entries;
    }

    public static class LogEntry {
        public final String fileName;

        LogEntry(String fileName) {
            this.fileName = fileName;
        }
    }
}
