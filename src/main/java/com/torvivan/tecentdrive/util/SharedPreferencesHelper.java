/*
 * Wraps one private preferences file for string-valued settings; writes are applied in the
 * background and reads fall back to a caller default.
 */
package com.torvivan.tecentdrive.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file. Values are stored as strings; put(key, null) removes the key, so later
 * reads return their default.
 */
public class SharedPreferencesHelper {
    private static final String FILE_NAME = "tecentdrive";
    private final SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(Context context) {
        sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value == null) {
            editor.remove(key);
        } else {
            // Any value is stored through toString, so put("n", 3) reads back as the String "3",
            // not an Integer.
            editor.putString(key, value.toString());
        }
        // apply updates memory at once and writes to disk in the background, so a read right after
        // this sees the new value.
        editor.apply();
    }

    public Object getSharedPreference(String key, Object defaultObject) {
        // Reads through getAll, so a stored value comes back with whatever type it has; the
        // default is returned only when the key is absent.
        Object value = sharedPreferences.getAll().get(key);
        return value != null ? value : defaultObject;
    }

    /**
     * Reads the same file statically, without a helper instance.
     */
    public static String getStringData(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
