/*
 * Sends three account requests: register, login and password change. Each method puts its fields
 * into a HashMap under fixed keys and hands the map to the RetrofitHttp singleton with an endpoint
 * path. Register goes through post, login through Get and password change through put. Results
 * come back through RetrofitHttp.Callback and are forwarded unchanged to the Imodel.Callback. A
 * failure's message string is wrapped in a new Exception, so callers see a single error type.
 */
package com.evneto.tool.mvp.model;

import android.content.Context;
import android.util.Log;

import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.HashMap;

public class Model implements Imodel {
    /**
     * 用户注册的接口
     * */
    @Override
    public void Requestdata(String phone, String password, final Context context, final Callback callback) {
        // The keys "phone" and "password" are the parameter names passed to RetrofitHttp, so
        // renaming them changes what the request carries.
        HashMap<String,Object> map=new HashMap<>();
        map.put("phone",phone);
        map.put("password",password);
        RetrofitHttp.getInstance().post("register/insert?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String data) {

                callback.onSuccess(data);

            }

            @Override
            public void onFail(String toString) {
                callback.onFail(new Exception(toString));
            }
        });
    }

    /**
     *
     * 登录的接口
     * */
    @Override
    public void Logindata(String phone, String password, Context context, final Callback callback) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("phone",phone);
        map.put("password",password);
        // Logs only the key names, phone and password, not their values.
        Log.e("tags",map.keySet().toString());
        RetrofitHttp.getInstance().Get("login?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFail(String toString) {
                callback.onFail(new Exception(toString));
            }
        });
    }

    /**
     *
     * 修改密码的接口
     * */
    @Override
    public void SetPassdata(String phone, String password, String confirmPass, Context context, final Callback callback) {
        HashMap<String,String> map=new HashMap<>();
        map.put("phone",phone);
        map.put("password",password);
        map.put("confirmPass",confirmPass);
        // Three keys are sent here, and confirmPass is passed through as given with no comparison
        // to password in this method.
        RetrofitHttp.getInstance().put("forgetPass?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFail(String toString) {
                callback.onFail(new Exception(toString));
            }
        });
    }

}
