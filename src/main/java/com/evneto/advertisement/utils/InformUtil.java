/*
 * Stores one InformBean.DataBean as JSON under key "inform" in the "user" preferences file and
 * reads it back.
 */
package com.evneto.advertisement.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.evneto.socialcontact.bean.informbean.InformBean;

public class InformUtil {

    public static void saveInform(Context context, InformBean.DataBean dataBean) {
        SharedPreUtil.putValue(context, "user","inform",new Gson().toJson(dataBean));
    }

    public static InformBean.DataBean getInform(Context context){
        String in = SharedPreUtil.getString(context, "user", "inform");
        // When nothing is stored or the JSON parses to null, a new empty DataBean is returned, so
        // getInform never hands back null.
        InformBean.DataBean informBean = new Gson().fromJson(in, InformBean.DataBean.class);
        if (informBean!=null){
            return informBean;
        }
        return new InformBean.DataBean();
    }

}
