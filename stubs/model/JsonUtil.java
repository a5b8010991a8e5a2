// Stand-in for the ad SDK's JSON helpers: whether a member is there and not null, and a member as text with a default.
package model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class JsonUtil {
    public static boolean hasNonNull(JsonObject json, String key) {
        return json != null && json.has(key) && !json.get(key).isJsonNull();
    }

    public static String getString(JsonObject json, String key, String fallback) {
        if (!hasNonNull(json, key)) {
            return fallback;
        }
        JsonElement value = json.get(key);
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
