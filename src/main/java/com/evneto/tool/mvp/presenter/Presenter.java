/*
 * Connects a view to the Model for register, login and password change. Any of the three bind
 * methods creates a fresh Model and stores the view. Any of the three unbind methods clears both
 * fields. All screens therefore share the same two fields, and the last bind wins. Each request
 * forwards the response string to the view if one is still bound, and failures are only logged.
 */
package com.evneto.tool.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.evneto.tool.mvp.iview.Iview;
import com.evneto.tool.mvp.model.Imodel;
import com.evneto.tool.mvp.model.Model;

public class Presenter implements Ipresenter {

    /**
     * Null until a bind method runs. Every request method dereferences it, so calling one before
     * binding or after unbinding throws NullPointerException.
     */
    private Model model;
    /**
     * Checked for null in each success callback, so a response that arrives after unbinding is
     * dropped.
     */
    private Iview iview;

    /**
     * 注册
     * */
    @Override
    public void attchView(Iview iview) {
        model=new Model();
        this.iview=iview;
    }

    @Override
    public void RegisterdatechView() {
        // Clearing both references lets the view and model be collected, and System.gc is only a
        // hint to the runtime.
        if (iview!=null) iview=null;
        if (model!=null) model=null;
        System.gc();
    }

    @Override
    public void RegistergetData(String phone, String password, Context context) {
        model.Requestdata(phone, password, context, new Imodel.Callback() {
            @Override
            public void onSuccess(String data) {
                if (iview!=null) iview.getData(data);
            }

            @Override
            public void onFail(Exception e) {
                Log.e("tags",e.getMessage()+"------------失敗");
            }
        });
    }


    /**
     *
     * 登录
     * */
    @Override
    public void LoginView(Iview iview) {
        model=new Model();
        this.iview=iview;
    }

    @Override
    public void LogindateView() {
        if (iview!=null) iview=null;
        if (model!=null) model=null;
        System.gc();
    }

    @Override
    public void LogingetData(String phone, String password, Context context) {
        model.Logindata(phone, password, context, new Imodel.Callback() {
            @Override
            public void onSuccess(String data) {
                if (iview!=null) iview.getData(data);
            }

            @Override
            public void onFail(Exception e) {
                Log.e("tags",e.getMessage()+"------------失敗");
            }
        });
    }


    /**
     *
     * 修改密码
     * */

    @Override
    public void SetPassWord(Iview iview) {
        model=new Model();
        this.iview=iview;
    }

    @Override
    public void SetPassWordView() {
        if (iview!=null) iview=null;
        if (model!=null) model=null;
        System.gc();
    }

    @Override
    public void SetPassWord(String phone, String password, String confirmPass, Context context) {
        model.SetPassdata(phone, password, confirmPass, context, new Imodel.Callback() {
            @Override
            public void onSuccess(String data) {
                if (iview!=null) iview.getData(data);
            }

            @Override
            public void onFail(Exception e) {
                Log.e("tags",e.getMessage()+"------------失敗");
            }
        });
    }

}
