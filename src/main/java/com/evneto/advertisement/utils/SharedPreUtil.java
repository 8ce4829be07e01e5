/*
 * Wraps Android SharedPreferences in static calls that each name the preferences file and the key.
 * Reads open the file in private mode and return a fixed default when the key is missing. Writes
 * get a fresh Editor, set one value and commit synchronously. Objects are stored as JSON strings
 * through one shared Gson instance and rebuilt from a given class on read.
 */
package com.evneto.advertisement.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;

public class SharedPreUtil {
    /**
     * Shared by putObject and getObject instead of creating a new Gson on every call.
     */
    private static Gson gson = new Gson();

    /**
     * 获取SharedPreference对象，用于读取数据
     * @param context 上下文
     * @param shareFileName sharedPreference文件名
     * @return 返回SharedPreference对象
     */
    private static SharedPreferences getSharedPreferences(Context context, String shareFileName){
        return context.getSharedPreferences(shareFileName, Context.MODE_PRIVATE);
    }

    /**
     * 获取sharedPreference的editor对象，用于写入数据
     * @param context 上下文
     * @param shareFileName sharedPreference文件名
     * @return 返回editor对象
     */
    private static Editor getEditor(Context context, String shareFileName){
        return getSharedPreferences(context, shareFileName).edit();
    }

    public static String getString(Context context, String shareFileName, String key){
        SharedPreferences preferences = getSharedPreferences(context, shareFileName);
        // A missing key yields an empty string rather than null.
        return preferences.getString(key, "");
    }

    public static void clear(Context context, String shareFileName){
        Editor editor = getEditor(context, shareFileName);
        // Removes every key in the named file, not just one.
        editor.clear().commit();
    }

    public static int getInt(Context context, String shareFileName, String key){
        SharedPreferences preferences = getSharedPreferences(context, shareFileName);
        // A missing key returns 0 here and in getLong; getBoolean returns false.
        return preferences.getInt(key, 0);
    }

    public static double getDouble(Context context, String shareFileName, String key){
        SharedPreferences preferences = getSharedPreferences(context, shareFileName);
        // Doubles are kept as float, so precision is lost; for example, storing 0.1 reads back as
        // 0.10000000149011612.
        return preferences.getFloat(key, 0.0f);
    }

    public static boolean getBoolean(Context context, String shareFileName, String key){
        SharedPreferences preferences = getSharedPreferences(context, shareFileName);
        return preferences.getBoolean(key, false);
    }

    public static long getLong(Context context, String shareFileName, String key){
        SharedPreferences preferences = getSharedPreferences(context, shareFileName);
        return preferences.getLong(key, 0);
    }

    public static void putValue(Context context, String shareFileName, String key, String value){
        Editor editor = getEditor(context, shareFileName);
        // commit() finishes writing before it returns, and each putValue overload ignores its
        // boolean result.
        editor.putString(key, value).commit();
    }

    public static void putValue(Context context, String shareFileName, String key, int value){
        Editor editor = getEditor(context, shareFileName);
        editor.putInt(key, value).commit();
    }

    public static void putValue(Context context, String shareFileName, String key, double value){
        Editor editor = getEditor(context, shareFileName);
        // Narrowed to float because SharedPreferences has no double type; values outside float
        // range or precision come back changed.
        editor.putFloat(key, (float) value).commit();
    }

    public static void putValue(Context context, String shareFileName, String key, boolean value){
        Editor editor = getEditor(context, shareFileName);
        editor.putBoolean(key, value).commit();
    }

    public static void putValue(Context context, String shareFileName, String key, long value){
        Editor editor = getEditor(context, shareFileName);
        editor.putLong(key, value).commit();
    }

    public static boolean putObject(Context context, String shareFileName, String key, Object obj){
        try {
            Editor editor = getEditor(context, shareFileName);
            // Returns the result of commit. Any exception during serialisation or writing is
            // caught and returns false instead of reaching the caller.
            return editor.putString(key, gson.toJson(obj)).commit();
        }catch (Exception ex){
            return false;
        }
    }

    public static <T> T getObject(Context context, String shareFileName, String key, Class<T> type){
        String str = SharedPreUtil.getString(context, shareFileName, key);
        try {
            // A missing key, malformed JSON and a type mismatch all end in null, so callers must
            // check the result.
            return gson.fromJson(str, type);
        }catch (Exception ex){
            return null;
        }
    }
}
