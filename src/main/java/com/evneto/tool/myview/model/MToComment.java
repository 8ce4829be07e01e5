/*
 * Posts a new comment or reply using a parameter map built by the caller. On a 200 response it
 * returns that same map, the new record's data text, and the caller's grade and item position to a
 * VToComment view. Other codes are dropped, and parse errors are only printed.
 */
package com.evneto.tool.myview.model;

import android.content.Context;

import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.myview.presenter.PToComment;
import com.evneto.tool.myview.view.VToComment;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class MToComment {
    private VToComment vToComment;
    private PToComment pToComment;
    public MToComment(VToComment vToComment){
        this.vToComment=vToComment;
        pToComment=new PToComment();
    }
    public void requestToComment(Context context,int commentGrade,int threeCommentItemPos,HashMap params){
        RetrofitHttp.getInstance().post("dynamicComment/insert", params, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jo = new JSONObject(result);
                    String resultCode = jo.optString("code");
                    // optString renders a numeric code 200 as "200", so this string comparison
                    // matches both numeric and text codes. optString("data") gives an empty string
                    // when data is missing.
                    if (resultCode.equals("200")) {
                        vToComment.commentResult(true,commentGrade,threeCommentItemPos,params,jo.optString("data"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFail(String s) {
                ToastUtils.s(context, "");
            }
        });
    }
}
