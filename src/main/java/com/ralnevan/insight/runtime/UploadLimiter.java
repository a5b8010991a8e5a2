package com.ralnevan.insight.runtime;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Lets at most a set number of reports of one kind go out each day (the remote config's
 * "daily_limit", else 20); the counts are saved when a run of uploads ends.
 */
public final class UploadLimiter {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final SharedPreferences preferences;
    private final long today = System.currentTimeMillis() / DAY;
    private final Map<String, Integer> counts = new HashMap<>();

    public UploadLimiter(Context context) {
        preferences = context.getSharedPreferences("insight_limits", Context.MODE_PRIVATE);
    }

    private int limit() {
        int limit = RuntimeSettings.getInt(new String[]{"daily_limit"});
        return limit > 0 ? limit : 20;
    }

    public boolean canUpload(String kind) {
        Integer count = counts.get(kind);
        if (count == null) {
            count = preferences.getLong("day_" + kind, -1) == today ? preferences.getInt("count_" + kind, 0) : 0;
        }
        if (count >= limit()) {
            return false;
        }
        counts.put(kind, count + 1);
        return true;
    }

    public void save() {
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            editor.putLong("day_" + entry.getKey(), today).putInt("count_" + entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
