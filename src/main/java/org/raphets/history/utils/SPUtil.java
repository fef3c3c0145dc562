/*
 * Reads and writes one private preferences file, history_sp. put chooses the editor method from
 * the value's runtime type, and get chooses the getter from the default's type, so reading a key
 * with a default of a different type than was written throws a ClassCastException. The overloads
 * without a Context use the application instance.
 */
package org.raphets.history.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.raphets.history.base.BaseApplication;

/**
 * The app's preferences. A value keeps its type: get returns the stored value as the type of the
 * default given.
 */
public class SPUtil {
    private static final String FILE_NAME = "history_sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        put(BaseApplication.getInstance(), key, value);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        // Integer, Boolean, Float and Long keep their types. Anything else, Double included, is
        // stored as its String.valueOf text, so the Double 1.5 is stored as "1.5" and null as
        // "null".
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background and returns at once; a get right afterwards still
        // sees the new value in memory.
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        return get(BaseApplication.getInstance(), key, defaultValue);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // Strings and every other default type end up here. A null default gives null for a
        // missing key, and a default of 1.5 gives "1.5".
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
