package core;

import android.content.Context;
import android.content.SharedPreferences;

import common.AppContext;

/**
 * One value kept in the app's preferences under its key, with the default it has while unset.
 * Its type is that of the default: Integer, Long, Float, Boolean or String.
 */
public final class CachedValue<T> {
    public final String key;
    public final T defaultValue;

    public CachedValue(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /** The factory that the view models and helpers call, with the app-context holder first. */
    public static <T> CachedValue<T> create(AppContext holder, String key, T defaultValue) {
        return new CachedValue<>(key, defaultValue);
    }

    public static SharedPreferences preferences() {
        Context context = AppContext.getContext();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public T get() {
        SharedPreferences prefs = preferences();
        Object value;
        if (defaultValue instanceof Integer) {
            value = prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = prefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = prefs.getBoolean(key, (Boolean) defaultValue);
        } else {
            value = prefs.getString(key, (String) defaultValue);
        }
        return (T) value;
    }

    public void set(T value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    /** The delegate's getter: the property it stands for changes nothing. */
    public T getValue() {
        return get();
    }

    public void setValue(T value, Object property) {
        set(value);
    }
}
