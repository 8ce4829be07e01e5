/*
 * Sends a like or unlike request for one dynamic comment and passes the outcome back to a
 * VCommentLike view. The caller's position and likeOrCancle flag are carried through the
 * asynchronous callback unchanged, so the view can update the matching row. Success depends on how
 * PDynamicLike parses the response body, and a transport failure reports false.
 */
package com.evneto.tool.myview.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.myview.presenter.PDynamicLike;
import com.evneto.tool.myview.view.VCommentLike;

import java.util.HashMap;
import java.util.Map;

public class MCommentLike {
   private VCommentLike vCommentLike;
   private PDynamicLike pDynamicLike;
    public MCommentLike(VCommentLike vCommentLike){
        this.vCommentLike=vCommentLike;
        this.pDynamicLike=new PDynamicLike();
    }
    public void requestCommentLike(Context context, int position, String likeOrCancle, String cardId, String dynamicCommentId){
        String requestUrl="";
        // Only the exact string "1" selects the like endpoint. "0" or any other value unlikes, and
        // a null flag throws NullPointerException here.
        if (likeOrCancle.equals("1")){
            requestUrl="dynamicComment/like";
        }else {
            requestUrl="dynamicComment/nolike";
        }
        Map<String, Object> data = new HashMap<>();
        data.put("cardId", cardId);
        data.put("dynamicCommentId", dynamicCommentId);
        SharedPreferences pref = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String id = pref.getString("userId", null);
        data.put("userId", id);
        RetrofitHttp.getInstance().post(requestUrl, data, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String reslt) {
                boolean parseData = pDynamicLike.parseData(reslt);
                vCommentLike.setCommentLikeResult(parseData, position,likeOrCancle);
            }
            @Override
            public void onFail(String s) {
                vCommentLike.setCommentLikeResult(false, position,likeOrCancle);
            }
        });
    }
}
