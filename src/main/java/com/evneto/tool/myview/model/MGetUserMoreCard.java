/*
 * Fetches lists of user cards from two different queries and delivers both to the same
 * VGetUserMoreCard.setUserCardList callback. getUserMoreCard relies on PGetUserMoreCard to parse
 * the body. getMeaCard checks the response code itself and parses the data field with Gson.
 */
package com.evneto.tool.myview.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evneto.advertisement.utils.UserUtil;
import com.evneto.socialcontact.bean.UserCodeModel;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.myview.presenter.PGetUserMoreCard;
import com.evneto.tool.myview.view.VGetUserMoreCard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MGetUserMoreCard {
    private PGetUserMoreCard pGetUserMoreCard;
    private VGetUserMoreCard vGetUserMoreCard;
    public MGetUserMoreCard(VGetUserMoreCard vGetUserMoreCard){
        this.vGetUserMoreCard=vGetUserMoreCard;
        this.pGetUserMoreCard=new PGetUserMoreCard();
    }
    /**
     * Sends the stored user id as currentUserId together with the dynamic being viewed, and passes
     * whatever list the parser returns straight to the view.
     */
    public void getUserMoreCard(Context context,String viewDynamicId){
        Map<String, Object> data = new HashMap<>();
        SharedPreferences pref = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String ownId = pref.getString("userId", null);
        data.put("currentUserId", ownId);
        data.put("viewDynamicId", viewDynamicId);
        RetrofitHttp.getInstance().Get("dynamic/selectPersonDynamicRoll?", data, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                List<UserCodeModel> userCardList = pGetUserMoreCard.parseData(result);
                vGetUserMoreCard.setUserCardList(userCardList);
            }
            @Override
            public void onFail(String s) {
            }
        });
    }
    public void getMeaCard(Context context,String meaId){
        Map<String, Object> data = new HashMap<>();
            // Here the user id comes from UserUtil rather than being read from the user_info
            // preferences directly.
            data.put("userId", UserUtil.getUserId(context));
            data.put("meaId", meaId);
        RetrofitHttp.getInstance().Get("mea/cardsCanComingls",data , new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt returns 0 when code is missing, so such a body is treated like any
                    // other non-200 code and the view is not called.
                    if (jsonObject.optInt("code") == 200) {
                        // Inside the anonymous callback, this String shadows the outer request map
                        // that is also named data. The field is read as text so that Gson can
                        // parse it on its own.
                        String data = jsonObject.optString("data");
                        // The anonymous TypeToken subclass keeps the generic List<UserCodeModel>
                        // type, which a plain class literal would lose to erasure.
                        List<UserCodeModel> list = new Gson().fromJson(data, new TypeToken<List<UserCodeModel>>(){}.getType());
                        vGetUserMoreCard.setUserCardList(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFail(String s) {
            }
        });
    }
}
