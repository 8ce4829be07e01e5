/*
 * Presenter contract with a bind, a request and an unbind method for each of the register, login
 * and password-change screens. In Presenter a request needs a prior bind call.
 */
package com.evneto.tool.mvp.presenter;

import android.content.Context;

import com.evneto.tool.mvp.iview.Iview;

public interface Ipresenter {

    void attchView(Iview iview);
    //注册的请求
    void RegistergetData(String phone, String password, Context context);

    //登录页面的请求
    void LogingetData(String phone,String password,Context context);

    //修改密码的请求
    void SetPassWord(String phone,String password,String confirmPass,Context context);

    void RegisterdatechView();

    void LoginView(Iview iview);

    void LogindateView();

    void SetPassWord(Iview iview);

    void SetPassWordView();

}
