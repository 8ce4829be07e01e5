/*
 * Loads paged lists of dynamics from six different server queries and reports every result through
 * the single VDynamicList.setDynamicList callback. Each method builds its own query map, always
 * with pageSize 20, issues an asynchronous GET and parses the body with Gson into a Message
 * wrapper. A response code of 200 delivers true with the page's list and page count. Any other
 * code delivers false, an empty list and the server's page count. A network failure delivers
 * false, one page and an empty list. Since every method reports to the same view, the callback
 * itself does not say which query produced a result.
 */
package com.evneto.tool.myview.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.releasebean.DynamicBean;
import com.evneto.socialcontact.bean.releasebean.Message;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.myview.presenter.PDynamicList;
import com.evneto.tool.myview.view.VDynamicList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MDynamicList {
    private VDynamicList vDynamicList;
    private PDynamicList pDynamicList;
    public MDynamicList(VDynamicList vDynamicList){
        this.vDynamicList=vDynamicList;
        pDynamicList=new PDynamicList();
    }
    /**
     * Requests the page of hot dynamics numbered pageNum for the user id read from the user_info
     * preferences.
     */
    public void requestDynamicList(Context context, int pageNum){
        HashMap<String, Object> data = new HashMap<>();
        data.put("pageNum", pageNum);
        data.put("pageSize", 20);
        SharedPreferences pref = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // getString returns the null default when no userId was ever saved, so the map then holds
        // a null userId.
        String id = pref.getString("userId", null);
        data.put("userId", id);
        RetrofitHttp.getInstance().Get("dynamic/selectHotDynamic?", data, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                // The list starts empty so that the non-200 branch can still hand the view a
                // non-null list.
                List<DynamicBean> list = new ArrayList<>();
                Message mMessage = new Gson().fromJson(result, Message.class);
                // A code of 200 means success. For example, a body with code 200 and pages 3
                // reports true, 3 and that page's items.
                if (mMessage.getCode() == 200) {
                    list = mMessage.getData().getList();
                    vDynamicList.setDynamicList(true,mMessage.getData().getPages(),list);
                }else {
                    // On a non-200 code the empty list is sent with false, but the page count is
                    // still read from the body's data object.
                    vDynamicList.setDynamicList(false,mMessage.getData().getPages(),list);
                }
            }
            @Override
            public void onFail(String s) {
                // With no response there is no page count, so 1 is reported alongside the empty
                // list.
                List<DynamicBean> list = new ArrayList<>();
                vDynamicList.setDynamicList(false,1,list);
            }
        });
    }
    /**
     * Fetches dynamics from the user's contacts. Unlike the other queries, the stored id is sent
     * as fromUserId rather than userId.
     */
    public void friendDynamicList(Context context, int pageNum){
        HashMap<String, Object> datas2 = new HashMap<>();
        datas2.put("pageNum", pageNum);
        datas2.put("pageSize", 20);
        SharedPreferences pref = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String id = pref.getString("userId", null);
        datas2.put("fromUserId", id);
        RetrofitHttp.getInstance().Get("dynamic/selectContactDynamic?", datas2, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                List<DynamicBean> list = new ArrayList<>();
                Message mMessage = new Gson().fromJson(result, Message.class);
                if (mMessage.getCode() == 200) {
                    list = mMessage.getData().getList();
                    vDynamicList.setDynamicList(true,mMessage.getData().getPages(),list);
                }else {
                    vDynamicList.setDynamicList(false,mMessage.getData().getPages(),list);
                }
            }
            @Override
            public void onFail(String s) {
                List<DynamicBean> list = new ArrayList<>();
                vDynamicList.setDynamicList(false,1,list);
            }
        });
    }
    /**
     * Fetches dynamics from followed accounts, adding orangeCardId to the usual paging and userId
     * fields.
     */
    public void followDynamicList(Context context, int pageNum, String orangeCardId){
        HashMap<String, Object> data = new HashMap<>();
        data.put("orangeCardId", orangeCardId);
        data.put("pageNum", pageNum);
        data.put("pageSize", 20);
        SharedPreferences pref = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String id = pref.getString("userId", null);
        data.put("userId", id);
        RetrofitHttp.getInstance().Get("dynamic/selectFollowDynamic?", data, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                List<DynamicBean> list = new ArrayList<>();
                Message mMessage = new Gson().fromJson(result, Message.class);
                if (mMessage.getCode() == 200) {
                    list = mMessage.getData().getList();
                    vDynamicList.setDynamicList(true,mMessage.getData().getPages(),list);
                }else {
                    vDynamicList.setDynamicList(false,mMessage.getData().getPages(),list);
                }
            }
            @Override
            public void onFail(String s) {
                List<DynamicBean> list = new ArrayList<>();
                vDynamicList.setDynamicList(false,1,list);
            }
        });
    }
    /**
     * Unlike the other methods, this one takes the user id from its argument instead of
     * preferences. It takes the film id from the shared static StaticUtils.FilmId, so that field
     * must be set before the call.
     */
    public void filmDynamicList(int pageNum,String userId){
        HashMap<String, Object> data = new HashMap<>();
        data.put("filmId", StaticUtils.FilmId);
        data.put("pageNum", pageNum);
        data.put("pageSize", 20);
        data.put("userId", userId);
        // getPublishList uses the same selectPersonDynamic query, but it reads the user id from
        // preferences and takes filmId as an argument.
        RetrofitHttp.getInstance().Get("dynamic/selectPersonDynamic", data, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                List<DynamicBean> list = new ArrayList<>();
                Message mMessage = new Gson().fromJson(result, Message.class);
                if (mMessage.getCode() == 200) {
                    list = mMessage.getData().getList();
                    vDynamicList.setDynamicList(true,mMessage.getData().getPages(),list);
                }else {
                    vDynamicList.setDynamicList(false,mMessage.getData().getPages(),list);
                }
            }
            @Override
            public void onFail(String s) {
                List<DynamicBean> list = new ArrayList<>();
                vDynamicList.setDynamicList(false,1,list);
            }
        });
    }
    /**
     * Fetches more dynamics for the given filmId through selectPersonMoreDynamic, with the stored
     * user id.
     */
    public void getFilmList(Context context, int pageNum, String filmId){
        HashMap<String, Object> data = new HashMap<>();
        data.put("filmId", filmId);
        data.put("pageNum", pageNum);
        data.put("pageSize", 20);
        SharedPreferences pref = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String id = pref.getString("userId", null);
        data.put("userId", id);
        RetrofitHttp.getInstance().Get("dynamic/selectPersonMoreDynamic?", data, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                List<DynamicBean> list = new ArrayList<>();
                Message mMessage = new Gson().fromJson(result, Message.class);
                if (mMessage.getCode() == 200) {
                    list = mMessage.getData().getList();
                    vDynamicList.setDynamicList(true,mMessage.getData().getPages(),list);
                }else {
                    vDynamicList.setDynamicList(false,mMessage.getData().getPages(),list);
                }
            }
            @Override
            public void onFail(String s) {
                List<DynamicBean> list = new ArrayList<>();
                vDynamicList.setDynamicList(false,1,list);
            }
        });
    }
    /**
     * Runs the same query as filmDynamicList, but with filmId passed in and the user id taken from
     * preferences.
     */
    public void getPublishList(Context context,int pageNum, String filmId){
        HashMap<String, Object> data = new HashMap<>();
        data.put("filmId", filmId);
        data.put("pageNum", pageNum);
        data.put("pageSize", 20);
        SharedPreferences pref = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String id = pref.getString("userId", null);
        data.put("userId", id);
        RetrofitHttp.getInstance().Get("dynamic/selectPersonDynamic?", data, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                List<DynamicBean> list = new ArrayList<>();
                Message mMessage = new Gson().fromJson(result, Message.class);
                if (mMessage.getCode() == 200) {
                    list = mMessage.getData().getList();
                    vDynamicList.setDynamicList(true,mMessage.getData().getPages(),list);
                }else {
                    vDynamicList.setDynamicList(false,mMessage.getData().getPages(),list);
                }
            }
            @Override
            public void onFail(String s) {
                List<DynamicBean> list = new ArrayList<>();
                vDynamicList.setDynamicList(false,1,list);
            }
        });
    }
}
