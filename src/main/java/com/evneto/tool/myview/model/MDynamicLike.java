/*
 * Sends a like or unlike for a whole dynamic, then informs the VDynamicLike view and, on success,
 * any EventBus subscribers. The dynamicId is posted in a MomentEditEvent so that screens other
 * than the caller can update that dynamic, with one of two flags telling them which way it
 * changed. A network failure only shows a toast and never reaches the view.
 */
package com.evneto.tool.myview.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.evneto.event.MomentEditEvent;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.myview.presenter.PDynamicLike;
import com.evneto.tool.myview.view.VDynamicLike;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MDynamicLike {
    private PDynamicLike pDynamicLike;
    private VDynamicLike vDynamicLike;
    public MDynamicLike(VDynamicLike vDynamicLike){
        this.vDynamicLike=vDynamicLike;
        this.pDynamicLike=new PDynamicLike();
    }
    public void requestLikeDynamic(Context context, String likeOrCancle, int position, String dynamicId){
        String url = "";
        // As with comment likes, only "1" means like, and any other flag is treated as an unlike.
        if (likeOrCancle.equals("1")) {
            url = "dynamic/like?";
        } else {
            url = "dynamic/noLike";
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("dynamicId", dynamicId);
        SharedPreferences pref = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String userId = pref.getString("userId", null);
        data.put("userId", userId);
        RetrofitHttp.getInstance().post(url, data, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String result) {
                // The body is parsed first, so EventBus subscribers hear of the change only
                // when parseData reports success.
                boolean parseData = pDynamicLike.parseData(result);
                if (parseData) {
                    MomentEditEvent event = new MomentEditEvent();
                    event.setId(dynamicId);
                    // Exactly one of the two event flags is set, matching the endpoint chosen
                    // above.
                    if (likeOrCancle.equals("1")) {
                        event.setLikeComment(true);
                    } else {
                        event.setNoLikeComment(true);
                    }
                    EventBus.getDefault().post(event);
                }
                // The view is called whether or not parsing succeeded, so it receives false when
                // the server rejected the change.
                vDynamicLike.setIfLikeSuccess(parseData,likeOrCancle,position);
            }
            @Override
            public void onFail(String s) {
                ToastUtils.s(context, "失败");
            }
        });
    }
}
