/*
 * Helpers for JSON view-tree data: conversion from pixels to density-independent units using a
 * stored density, put helpers that log JSONException through c instead of throwing, and a deep
 * equality check. b(JSONObject, JSONObject) compares two trees by four numeric keys, a string, a
 * flag, a string array and a child array, recursing through g into each child pair. a(Context)
 * replaces the density and supplies the WindowManager used for the screen size. Until then the
 * density comes from system resources and the screen size is 0 by 0.
 */
package com.iab.omid.library.bytedance2.d;

import strings.StringDecoder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.iab.omid.library.bytedance2.walking.a_2;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b {
    /**
     * Read from system resources when the class loads; a(Context) overwrites it with the context's
     * value.
     */
    public static float a = Resources.getSystem().getDisplayMetrics().density;
    private static WindowManager b;
    /**
     * The four numeric keys compared by c().
     */
    private static String[] c_3 = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};

    // Converts pixels to density-independent units.
    public static float a(int pixels) {
        // With density 2.0, 300 pixels give 150.0.
        return (float)pixels / a;
    }

    public static JSONObject a(int x, int y, int width, int height) {
        JSONObject rect = new JSONObject();

        try {
            rect.put(StringDecoder.decode(""), a(x));
            rect.put(StringDecoder.decode(""), a(y));
            rect.put(StringDecoder.decode(""), a(width));
            rect.put(StringDecoder.decode(""), a(height));
        } catch (JSONException e) {
            c.a(StringDecoder.decode(""), e);
        }

        return rect;
    }

    public static void a(Context context) {
        // A null context leaves both the density and the WindowManager unchanged.
        if (context != null) {
            a = context.getResources().getDisplayMetrics().density;
            b = (WindowManager)context.getSystemService(StringDecoder.decode(""));
        }

    }

    public static void a(JSONObject object) {
        // Width and height come from b(JSONObject), and both are 0 while no WindowManager is set.
        a size = b(object);

        try {
            object.put(StringDecoder.decode(""), size.a);
            object.put(StringDecoder.decode(""), size.b);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void a(JSONObject object, a_2.a entry) {
        com.iab.omid.library.bytedance2.b.c info = entry.a();
        JSONArray ids = new JSONArray();
        // The id array is filled before the try, so a failing put leaves any earlier puts in
        // place.
        Iterator iterator = entry.b().iterator();

        while(iterator.hasNext()) {
            String id = (String)iterator.next();
            ids.put(id);
        }

        try {
            object.put(StringDecoder.decode(""), ids);
            object.put(StringDecoder.decode(""), info.b());
            object.put(StringDecoder.decode(""), info.c());
            object.put(StringDecoder.decode(""), info.d());
        } catch (JSONException e) {
            c.a(StringDecoder.decode(""), e);
        }

    }

    public static void a(JSONObject object, Boolean flag) {
        try {
            object.put(StringDecoder.decode(""), flag);
        } catch (JSONException e) {
            c.a(StringDecoder.decode(""), e);
        }

    }

    public static void a(JSONObject object, String value) {
        try {
            object.put(StringDecoder.decode(""), value);
        } catch (JSONException e) {
            c.a(StringDecoder.decode(""), e);
        }

    }

    /**
     * Per Android's JSONObject.put, a null value removes the key instead of storing null.
     */
    public static void a(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            c.a(StringDecoder.decode("") + key + StringDecoder.decode(""), e);
        }

    }

    // Adds the child to the object's child array, creating the array when missing.
    public static void a(JSONObject object, JSONObject child) {
        try {
            // optJSONArray returns null when the key is missing or holds something other than an
            // array; in both cases a new array replaces it.
            JSONArray children = object.optJSONArray(StringDecoder.decode(""));
            if (children == null) {
                children = new JSONArray();
                object.put(StringDecoder.decode(""), children);
            }

            children.put(child);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private static boolean a(JSONArray first, JSONArray second) {
        // Both null count as equal and one null as unequal; otherwise only the lengths are
        // compared, and the elements are left to the caller.
        return first == null && second == null ? true : (first != null && second != null ? first.length() == second.length() : false);
    }

    private static a b(JSONObject object) {
        float width = 0.0F;
        float height = 0.0F;
        if (b != null) {
            Point size = new Point(0, 0);
            b.getDefaultDisplay().getRealSize(size);
            // getRealSize gives the full display size; for example 1080 by 2340 pixels at density
            // 3.0 give 360 by 780.
            width = a(size.x);
            height = a(size.y);
        }

        return new a(width, height);
    }

    public static void b(JSONObject object, String value) {
        try {
            object.put(StringDecoder.decode(""), value);
        } catch (JSONException e) {
            c.a(StringDecoder.decode(""), e);
        }

    }

    // Compares rect, string, flag, string array and child objects of both trees.
    public static boolean b(@NonNull JSONObject first, @Nullable JSONObject second) {
        // The checks run in the order c, e, d, f, g and stop at the first mismatch. g calls back
        // here for each child pair, so the comparison covers the whole tree.
        return first == null && second == null ? true : (first != null && second != null ? c(first, second) && e(first, second) && d(first, second) && f(first, second) && g(first, second) : false);
    }

    private static boolean c(JSONObject first, JSONObject second) {
        String[] keys;
        int count = (keys = c_3).length;

        for(int i = 0; i < count; ++i) {
            String key = keys[i];
            // optDouble yields NaN for a missing or non-numeric key, and NaN never equals NaN.
            // Such a key therefore makes the trees unequal even when it is absent from both.
            if (first.optDouble(key) != second.optDouble(key)) {
                return false;
            }
        }

        return true;
    }

    private static boolean d(JSONObject first, JSONObject second) {
        // Boolean.valueOf returns the shared TRUE or FALSE, so == compares the values; a missing
        // flag reads as false.
        return Boolean.valueOf(first.optBoolean(StringDecoder.decode(""))) == Boolean.valueOf(second.optBoolean(StringDecoder.decode("")));
    }

    private static boolean e(JSONObject first, JSONObject second) {
        // A missing key reads as the empty string, so missing and empty compare equal.
        return first.optString(StringDecoder.decode(""), "").equals(second.optString(StringDecoder.decode(""), ""));
    }

    private static boolean f(JSONObject first, JSONObject second) {
        JSONArray firstArray = first.optJSONArray(StringDecoder.decode(""));
        JSONArray secondArray = second.optJSONArray(StringDecoder.decode(""));
        if (firstArray == null && secondArray == null) {
            return true;
        } else if (!a(firstArray, secondArray)) {
            return false;
        } else {
            // Reaching here means both arrays exist and have equal length. Elements are compared
            // as strings, with a missing element read as the empty string.
            for(int i = 0; i < firstArray.length(); ++i) {
                if (!firstArray.optString(i, "").equals(secondArray.optString(i, ""))) {
                    return false;
                }
            }

            return true;
        }
    }

    private static boolean g(JSONObject first, JSONObject second) {
        JSONArray firstArray = first.optJSONArray(StringDecoder.decode(""));
        JSONArray secondArray = second.optJSONArray(StringDecoder.decode(""));
        if (firstArray == null && secondArray == null) {
            return true;
        } else if (!a(firstArray, secondArray)) {
            return false;
        } else {
            for(int i = 0; i < firstArray.length(); ++i) {
                // optJSONObject gives null for an element that is not an object, and two nulls
                // compare equal in b.
                if (!b(firstArray.optJSONObject(i), secondArray.optJSONObject(i))) {
                    return false;
                }
            }

            return true;
        }
    }

    // Screen width and height in density-independent units.
    public static class a {
        public final float a;
        public final float b;

        public a(float width, float height) {
            this.a = width;
            this.b = height;
        }
    }
}
