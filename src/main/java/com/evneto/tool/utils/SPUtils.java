package com.evneto.tool.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evneto.tool.api.App;

/**
 * SharedPreferences writes through the application context, keyed by file name. Values are stored
 * under their own type where SharedPreferences has one; anything else is stored as its toString().
 */
public class SPUtils {

    public static void put(String spName, String key, Object value) {
        SharedPreferences.Editor editor = App.getAppContext()
                .getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            editor.putFloat(key, ((Double) value).floatValue());
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }
}
