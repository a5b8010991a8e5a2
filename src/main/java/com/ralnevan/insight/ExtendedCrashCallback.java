package com.ralnevan.insight;

import org.json.JSONArray;

/** A crash callback that also takes the parsed stack records of the crash. */
public interface ExtendedCrashCallback extends ICrashCallback {
    void onCrashWithExtra(CrashType type, String stack, Thread thread, JSONArray records);

    void onOomWithExtra(CrashType type, Throwable throwable, Thread thread, long crashTime, JSONArray records);
}
