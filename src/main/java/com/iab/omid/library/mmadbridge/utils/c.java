/*
 * Builds and compares JSON payloads for ad sessions. Pixel values become density-independent units
 * through the shared static density c_3, which starts from the system resources and is replaced by
 * a(Context) together with the WindowManager; screen size stays 0 by 0 until that call. The
 * writers put single fields under decoded keys and log a JSONException through d.a rather than
 * throwing it. h compares two payloads one field group at a time and recurses into a nested array
 * of child objects.
 */
package com.iab.omid.library.mmadbridge.utils;

import strings.StringDecoder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.iab.omid.library.mmadbridge.adsession.OutputDeviceStatus;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class c {

    /**
     * Null until a(Context) receives a non-null context; screen-size lookups depend on it.
     */
    private static WindowManager a_10;
    /**
     * The four keys whose numeric values f compares.
     */
    private static String[] b;
    public static float c_3;

    static {
        b = new String[]{
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
        };
        // Default density taken from the system resources, so a(int) works before any Context has
        // been supplied.
        c_3 = Resources.getSystem().getDisplayMetrics().density;
    }

    // Converts pixels to density-independent pixels
    public static float a(int i) {
        // Divides by the current density: 300 px at density 2.0 gives 150.0.
        return ((float) i) / c_3;
    }

    /**
     * Reads the real display size in pixels and converts both sides to dp; the json parameter is
     * not read.
     */
    private static b a(JSONObject json) {
        float width = 0.0f;
        float height = 0.0f;
        if (a_10 != null) {
            Point realSize = new Point(0, 0);
            a_10.getDefaultDisplay().getRealSize(realSize);
            width = a(realSize.x);
            height = a(realSize.y);
        }
        return new b(width, height);
    }

    // Screen size in density-independent pixels
    public static class b {
        /**
         * Holds the height; the constructor takes width first and stores it in a, so the argument
         * order differs from the declaration order.
         */
        public final float b;
        public final float a;

        public b(float width, float height) {
            this.a = width;
            this.b = height;
        }
    }

    /**
     * Converts four pixel values to dp and stores each under its own decoded key; if a put fails,
     * the fields written so far are returned. For example, density 2.0 and arguments 10, 20, 300,
     * 400 give 5, 10, 150, 200.
     */
    public static JSONObject a(int i, int i2, int i3, int i4) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), a(i));
            json.put(StringDecoder.decode(""), a(i2));
            json.put(StringDecoder.decode(""), a(i3));
            json.put(StringDecoder.decode(""), a(i4));
        } catch (JSONException e) {
            d.a(StringDecoder.decode(""), e);
        }
        return json;
    }

    /**
     * A null context leaves the previous density and WindowManager in place.
     */
    public static void a(Context context) {
        if (context != null) {
            c_3 = context.getResources().getDisplayMetrics().density;
            a_10 = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        }
    }

    /**
     * Stores true only when the status is NOT_DETECTED, and false for every other status.
     */
    public static void a(JSONObject json, OutputDeviceStatus status) {
        boolean isNotDetected = a(status);
        try {
            json.put(StringDecoder.decode(""), isNotDetected);
        } catch (JSONException e) {
            d.a(StringDecoder.decode(""), e);
        }
    }

    public static void a(JSONObject json, com.iab.omid.library.mmadbridge.walking.a.a_2 sessionInfo) {
        com.iab.omid.library.mmadbridge.internal.e_2 sessionState = sessionInfo.a();
        JSONArray array = new JSONArray();
        // Copies every string from the session info's collection, in iteration order, into a JSON
        // array.
        Iterator<String> it = sessionInfo.b().iterator();
        while (it.hasNext()) {
            array.put(it.next());
        }
        try {
            // The array goes in first, then three values from the session state object; a failed
            // put skips the puts after it.
            json.put(StringDecoder.decode(""), array);
            json.put(StringDecoder.decode(""), sessionState.d());
            json.put(StringDecoder.decode(""), sessionState.b());
            json.put(StringDecoder.decode(""), sessionState.a());
        } catch (JSONException e) {
            d.a(StringDecoder.decode(""), e);
        }
    }

    public static void a(JSONObject json, Boolean bool) {
        try {
            json.put(StringDecoder.decode(""), bool);
        } catch (JSONException e) {
            d.a(StringDecoder.decode(""), e);
        }
    }

    public static void a(JSONObject json, String str) {
        try {
            json.put(StringDecoder.decode(""), str);
        } catch (JSONException e) {
            d.a(StringDecoder.decode(""), e);
        }
    }

    /**
     * Generic put used by the other helpers; a NullPointerException or JSONException is logged
     * with the key text and is not propagated.
     */
    public static void a(JSONObject json, String str, Object obj) {
        try {
            json.put(str, obj);
        } catch (NullPointerException | JSONException e) {
            d.a(StringDecoder.decode("") + str + StringDecoder.decode(""), e);
        }
    }

    /**
     * Appends second to an array that first holds under a decoded key, creating and attaching the
     * array on first use, so repeated calls build [second1, second2, ...].
     */
    public static void a(JSONObject first, JSONObject second) {
        try {
            JSONArray array = first.optJSONArray(StringDecoder.decode(""));
            if (array == null) {
                array = new JSONArray();
                first.put(StringDecoder.decode(""), array);
            }
            array.put(second);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static boolean a(OutputDeviceStatus status) {
        switch (status) {
            case NOT_DETECTED:
                return true;
            default:
                return false;
        }
    }

    /**
     * Two nulls match and a single null does not; otherwise only the lengths are compared, and the
     * callers check the contents.
     */
    private static boolean a(JSONArray firstArray, JSONArray secondArray) {
        if (firstArray == null && secondArray == null) {
            return true;
        }
        if (firstArray == null || secondArray == null) {
            return false;
        }
        return firstArray.length() == secondArray.length();
    }

    public static void b(JSONObject json) {
        // Width goes in before height; both are 0 if no WindowManager has been set.
        b screenSize = a(json);
        try {
            json.put(StringDecoder.decode(""), screenSize.a);
            json.put(StringDecoder.decode(""), screenSize.b);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void b(JSONObject json, String str) {
        try {
            json.put(StringDecoder.decode(""), str);
        } catch (JSONException e) {
            d.a(StringDecoder.decode(""), e);
        }
    }

    /**
     * Compares nested child objects pairwise by recursing into h; optJSONObject gives null for a
     * non-object entry, and two nulls at the same index count as equal.
     */
    private static boolean b(JSONObject first, JSONObject second) {
        JSONArray firstArray = first.optJSONArray(StringDecoder.decode(""));
        JSONArray secondArray = second.optJSONArray(StringDecoder.decode(""));
        if (firstArray == null && secondArray == null) {
            return true;
        }
        if (!a(firstArray, secondArray)) {
            return false;
        }
        for (int i = 0; i < firstArray.length(); i++) {
            if (!h(firstArray.optJSONObject(i), secondArray.optJSONObject(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Element-wise string comparison; a missing or null entry reads as an empty string.
     */
    private static boolean c(JSONObject first, JSONObject second) {
        JSONArray firstArray = first.optJSONArray(StringDecoder.decode(""));
        JSONArray secondArray = second.optJSONArray(StringDecoder.decode(""));
        if (firstArray == null && secondArray == null) {
            return true;
        }
        if (!a(firstArray, secondArray)) {
            return false;
        }
        for (int i = 0; i < firstArray.length(); i++) {
            if (!firstArray.optString(i, "").equals(secondArray.optString(i, ""))) {
                return false;
            }
        }
        return true;
    }

    /**
     * optBoolean gives false for a missing key, so an absent value and false count as equal.
     */
    private static boolean d(JSONObject first, JSONObject second) {
        return Boolean.valueOf(first.optBoolean(StringDecoder.decode(""))).equals(second.optBoolean(StringDecoder.decode("")));
    }

    /**
     * Same rule as d, applied to another decoded key.
     */
    private static boolean e(JSONObject first, JSONObject second) {
        return Boolean.valueOf(first.optBoolean(StringDecoder.decode(""))).equals(second.optBoolean(StringDecoder.decode("")));
    }

    /**
     * optDouble gives NaN for a missing key, and NaN never equals NaN, so a key absent from both
     * objects makes this return false.
     */
    private static boolean f(JSONObject first, JSONObject second) {
        for (String str : b) {
            if (first.optDouble(str) != second.optDouble(str)) {
                return false;
            }
        }
        return true;
    }

    private static boolean g(JSONObject first, JSONObject second) {
        // A missing key reads as an empty string on both sides.
        return first.optString(StringDecoder.decode(""), "").equals(second.optString(StringDecoder.decode(""), ""));
    }

    /**
     * Null checks run despite the annotations. The group checks short-circuit in this order:
     * numbers, string, two booleans, string array and last the recursive child array, so the
     * recursion runs only when everything else matches.
     */
    public static boolean h(@NonNull JSONObject first, @Nullable JSONObject second) {
        if (first == null && second == null) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        return f(first, second) && g(first, second) && e(first, second) && d(first, second)
                && c(first, second) && b(first, second);
    }
}
