/*
 * Data-layer contract where each request method takes form fields and a Callback that gets either
 * the raw response string or an Exception.
 */
package com.evneto.tool.mvp.model;

import android.content.Context;

public interface Imodel{

    void Requestdata(String phone, String password, Context context, Callback callback);
    void Logindata(String phone, String password, Context context, Callback callback);
    void SetPassdata(String phone, String password, String confirmPass, Context context, Callback callback);
    interface Callback{
        void onSuccess(String response);
        void onFail(Exception e);
    }

}
