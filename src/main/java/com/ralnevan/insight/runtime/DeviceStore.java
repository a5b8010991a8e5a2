/*
 * Reads and writes the device id under one key in the private "insight" preferences, through a
 * single shared instance. It looks up the preferences from ApmConfig's context on every call, so
 * that context must be set first.
 */
package com.ralnevan.insight.runtime;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralnevan.insight.ApmConfig;

/** Keeps the device id (reporter.DeviceId) in the reporter's preferences. */
public final class DeviceStore {
    private static final String KEY = "device_id";
    private static final DeviceStore INSTANCE = new DeviceStore();

    public static DeviceStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return ApmConfig.getContext().getSharedPreferences("insight", Context.MODE_PRIVATE);
    }

    public String get(String defaultValue) {
        return preferences().getString(KEY, defaultValue);
    }

    public void put(String value) {
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        preferences().edit().putString(KEY, value).apply();
    }
}
