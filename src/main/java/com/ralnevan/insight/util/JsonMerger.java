/*
 * Small JSON helpers for reports: fill missing keys from another object, test whether a key holds
 * a real value, and cut long arrays down to a head and a tail.
 */
package com.ralnevan.insight.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

public final class JsonMerger {
    private JsonMerger() {
    }

    /** Copies each key of the source that the target lacks. */
    public static void merge(JSONObject target, JSONObject source) {
        if (target == null || source == null) {
            return;
        }
        for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // has is true even for a key set to JSON null, so such a key keeps its null and is not
            // filled.
            if (!target.has(key)) {
                try {
                    target.put(key, source.opt(key));
                } catch (Throwable ignored) {
                }
            }
        }
    }

    public static boolean hasValue(JSONObject json, String key) {
        Object value = json.opt(key);
        // False for a missing key, for JSON null, or for a value whose text is empty, such as "".
        return value != null && value != JSONObject.NULL && !"".equals(value.toString());
    }

    /** Keeps an array of at most max items: its head, and its last tail items. */
    public static JSONArray truncate(int max, int tail, JSONArray array) {
        if (array == null || array.length() <= max) {
            return array;
        }
        JSONArray result = new JSONArray();
        // Example: max 5, tail 2 and eight items keep indices 0 to 2, then 6 and 7, giving five
        // items.
        for (int i = 0; i < max - tail; i++) {
            result.put(array.opt(i));
        }
        for (int i = array.length() - tail; i < array.length(); i++) {
            result.put(array.opt(i));
        }
        return result;
    }
}
