/*
 * Reads the user id and token from the private "user_info" preferences file and saves the token
 * there.
 */
package com.evneto.advertisement.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class UserUtil {
    public static String getUserId(Context context) {
        SharedPreferences spf = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // Returns null, not an empty string, when no user id is stored; MeaCardUtil puts that
        // value into its request maps as it is.
        return spf.getString("userId", null);

    }
    public static String getUserToken(Context context) {
        SharedPreferences spf = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        return spf.getString("userToken", null);

    }
    public static void saveToken(Context context,String token){
        SharedPreferences spf = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("userToken", token);
        // apply() writes in the background and returns no result, unlike the commit() used by
        // SharedPreUtil.
        editor.apply();
    }

}
