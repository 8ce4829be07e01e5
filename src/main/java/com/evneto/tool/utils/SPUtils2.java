package com.evneto.tool.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evneto.tool.api.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Preferences of the signed-in user's cards and chat target, kept in one file through the
 * application context. Lists are stored as JSON together with the class name of their elements, so
 * getList hands back objects of the class that was put.
 */
public class SPUtils2 {

    public static final String KEY_BLUE_CARD_IDS = "key_blue_card_ids";
    public static final String KEY_Pink_CARD_IDS = "key_pink_card_ids";
    public static final String KEY_Green_CARD_IDS = "key_green_card_ids";
    public static final String KEY_RONGIM_ID = "key_rongim_id";
    public static final String KEY_IM_ID = "key_im_id";
    public static final String KEY_IM_HEAD = "key_im_head";
    public static final String KEY_IM_NICK = "key_im_nick";

    private static final String SP_NAME = "sp_name_cards";
    /**
     * Suffix of the key holding the element class name of a stored list.
     */
    private static final String CLASS_SUFFIX = "_class";

    private static Gson gson = new Gson();

    private static SharedPreferences getSp() {
        return App.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    /**
     * Returns "" when nothing is stored under key.
     */
    public static String getString(String key) {
        return getSp().getString(key, "");
    }

    /**
     * Replaces the list stored under key. A null list removes it.
     */
    public static void putList(String key, List<?> list) {
        SharedPreferences.Editor editor = getSp().edit();
        if (list == null) {
            editor.remove(key).remove(key + CLASS_SUFFIX).apply();
            return;
        }
        String className = null;
        for (Object item : list) {
            if (item != null) {
                className = item.getClass().getName();
                break;
            }
        }
        editor.putString(key, gson.toJson(list));
        if (className == null) {
            editor.remove(key + CLASS_SUFFIX);
        } else {
            editor.putString(key + CLASS_SUFFIX, className);
        }
        editor.apply();
    }

    /**
     * Returns the list last put under key, with elements of the class they were put as, or null
     * when nothing is stored or the stored text cannot be read back.
     */
    public static List getList(String key) {
        SharedPreferences sp = getSp();
        String json = sp.getString(key, null);
        if (json == null) {
            return null;
        }
        String className = sp.getString(key + CLASS_SUFFIX, null);
        try {
            if (className == null) {
                List list = gson.fromJson(json, List.class);
                return list == null ? new ArrayList() : list;
            }
            Class<?> type = Class.forName(className);
            return gson.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
