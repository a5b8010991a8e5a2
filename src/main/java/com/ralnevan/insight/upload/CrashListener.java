/*
 * Holds crash listeners in a static concurrent queue and delivers one crash to them, once.
 * notifyListeners wraps the JSON in a single CrashContext, drains the queue by calling each
 * listener with it, then sets the queue to null. Every later call then returns without doing
 * anything. CrashContext picks the record to read by crash type and exposes fields from it.
 */
package com.ralnevan.insight.upload;

import strings.StringDecoder;

import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashType;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class CrashListener {

    private static ConcurrentLinkedQueue<CrashListener> listeners = new ConcurrentLinkedQueue<>();

    public static void notifyListeners(CrashType crashType, JSONObject json) {
        if (listeners != null && !listeners.isEmpty()) {
            CrashContext context = new CrashContext(json, crashType);
            // Polling rather than iterating removes each listener as it is called, so none is
            // called twice.
            while (!listeners.isEmpty()) {
                CrashListener listener = listeners.poll();
                if (listener != null) {
                    listener.handle(crashType, context);
                }
            }
            listeners = null;
        }
    }

    public abstract void handle(CrashType crashType, CrashContext crashContext);

    public static class CrashContext {
        private JSONObject data;
        private JSONObject customInfo;
        private CrashType type;

        public CrashContext(JSONObject json, CrashType crashType) {
            this.type = crashType;
            // A launch report is expected to hold an array under its key; the array's first
            // element is the record the getters read.
            if (crashType == CrashType.LAUNCH) {
                data = ((JSONArray) json.opt(StringDecoder.decode(""))).optJSONObject(0);
            } else {
                data = json;
            }
            customInfo = json.optJSONObject(StringDecoder.decode(""));
        }

        @Nullable
        public String getDescription() {
            return data.optString(StringDecoder.decode(""), null);
        }

        public long getPid() {
            // Returns -1 when the field is absent.
            return data.optInt(StringDecoder.decode(""), -1);
        }

        @Nullable
        public String getStackTrace() {
            switch (type) {
                case JAVA:
                case NATIVE:
                    return data.optString(StringDecoder.decode(""), null);
                case LAUNCH:
                    return data.optString(StringDecoder.decode(""), null);
                default:
                    return null;
            }
        }

    }
}
