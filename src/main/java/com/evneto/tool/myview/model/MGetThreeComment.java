/*
 * Loads one page of replies under a single comment and passes the total page count and the reply
 * list to a VGetThreeComment view. PGetThreeComment turns the raw body into a HashMap, which this
 * class unpacks by key. The requested pageNum is kept in the callback for the error path.
 */
package com.evneto.tool.myview.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.myview.presenter.PGetThreeComment;
import com.evneto.tool.myview.view.VGetThreeComment;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MGetThreeComment {
    private VGetThreeComment vGetThreeComment;
    private PGetThreeComment pGetThreeComment;
    public MGetThreeComment(VGetThreeComment vGetThreeComment){
        this.vGetThreeComment=vGetThreeComment;
        pGetThreeComment=new PGetThreeComment();
    }
    /**
     * Paging is fixed at 20 replies per page. dynamicCommentId picks the comment whose replies are
     * listed, and the user id comes from the user_info preferences.
     */
    public void getThreeComment(Context context, int pageNum, String dynamicCommentId){
        Map<String, Object> data = new HashMap<>();
        data.put("pageNum", pageNum);
        data.put("dynamicCommentId", dynamicCommentId);
        data.put("pageSize", 20);
        SharedPreferences pref = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String id = pref.getString("userId", null);
        data.put("userId", id);
        RetrofitHttp.getInstance().Get("dynamicComment/selectReplys?", data, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                // Any exception while parsing or casting, such as a missing totalPages key, is
                // caught. In that case the view gets an empty page as the last one, so that it
                // stops loading.
                try {
                    HashMap hashMap = pGetThreeComment.parse(result);
                    int totalPages=(int) hashMap.get("totalPages");
                    List mLists=(List) hashMap.get("mLists");
                    vGetThreeComment.setCommentList(totalPages,mLists);
                }catch (Exception e){
                    // Passing pageNum as the total makes the requested page count as the final
                    // one. For example, a failure on page 2 reports two total pages and no items.
                    vGetThreeComment.setCommentList(pageNum,new ArrayList());
                }
            }
            @Override
            public void onFail(String s) {
                ToastUtils.s(context, "");
            }
        });
    }
}
