/*
 * Fetches one page of comments for a dynamic and hands the parsed result code, page total and
 * comment list to a VCommentList view. The request runs asynchronously. PCommentList turns the
 * response into a HashMap, and this class unpacks it by key before calling the view.
 */
package com.evneto.tool.myview.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.myview.presenter.PCommentList;
import com.evneto.tool.myview.view.VCommentList;

import java.util.HashMap;
import java.util.List;

public class MCommentList {
    private VCommentList vCommentList;
    private PCommentList pCommentList;
    public MCommentList(VCommentList vCommentList){
        this.vCommentList=vCommentList;
        this.pCommentList=new PCommentList();
    }
    public void requestCommentListData(Context context, int requsetType, String dynamicId, int pageNum){
        String requestUrl="";
        // A requsetType of 1 selects the ordinary comment list. Every other value goes to the
        // secretComment endpoint with the same parameters.
        if (requsetType==1){
            requestUrl="dynamicComment/selects?";
        }else {
            requestUrl="dynamicComment/secretComment";
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("dynamicId", dynamicId);
        data.put("orderBy", "1");
        data.put("pageNum", pageNum);
        data.put("pageSize", 20);
        SharedPreferences pref = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String id = pref.getString("userId", null);
        data.put("userId", id);
        RetrofitHttp.getInstance().Get(requestUrl, data, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                HashMap hashMap = pCommentList.parseData(result);
                // The int casts unbox Integer values, so they rely on parseData storing both
                // mResult and pages. A missing key yields null and throws NullPointerException
                // here.
                int mResult=(int)hashMap.get("mResult");
                List mCommentTotalList=(List)hashMap.get("mCommentTotalList");
                int pages=(int)hashMap.get("pages");
                vCommentList.setCommentList(mResult,pages,mCommentTotalList);
            }
            @Override
            public void onFail(String s) {
            }
        });
    }
}
