/*
 * Registers a conversation with the server and then opens a Rong IM conversation screen for it.
 * Both methods post to the same imConversation/insert endpoint: the single-chat method sends type
 * 0 and the group method sends type 1. Each parses the reply into SingleChatBean. Only when its
 * code is 200 does it put the returned data object into a Bundle under "data" and start the
 * conversation, using the server's groupId as target. Failed requests and other codes do nothing.
 */
package com.evneto.advertisement.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.evneto.socialcontact.bean.chatviewbean.SingleChatBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

public class ChatUtil {

    /**
     * 单聊/群个人聊天 打开聊天
     * @param mContext
     * @param fromCardId
     * @param fromUserId
     * @param fromCardType
     * @param toCardId
     * @param toUserId
     * @param toCardType
     * @param toImg
     * @param toName
     */
    public static void getSingleTalkMsg(Context mContext, String fromCardId, String fromUserId, int fromCardType,
                                        String toCardId, String toUserId, int toCardType, String toImg, String toName){
        Map<String, Object> map = new HashMap<>();
        map.put("fromCardId", fromCardId);
        map.put("fromUserId", fromUserId);
        map.put("fromCardType", fromCardType);
        map.put("toCardId", toCardId);
        map.put("toUserId", toUserId);
        map.put("toCardType", toCardType);
        // Type 0 marks this as a single chat; getGroupTalkMsg sends type 1 for the same endpoint.
        map.put("type", 0);
        RetrofitHttp.getInstance().post("imConversation/insert?", map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String data) {
                Gson json = new Gson();
                SingleChatBean bean = json.fromJson(data, SingleChatBean.class);
                if (bean.getCode() == 200) {//返回数据成功
                    //存入头像 名字类型
                    bean.getData().setFromCardType(fromCardType);
                    bean.getData().setFromCardImage(toImg);
                    bean.getData().setToCardName(toName);
                    //intent打开聊天页面
                    Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                    String targetId = bean.getData().getGroupId();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data",bean.getData());
                    RongIM.getInstance().startConversation(mContext, conversationType, targetId, toName, bundle);
                }
            }
            @Override
            public void onFail(String message) {
            }
        });
    }

    /**
     * 群聊打开聊天
     * @param mContext
     * @param fromCardId
     * @param fromUserId
     * @param groupId
     * @param headimg
     */
    public static void getGroupTalkMsg(Context mContext, String fromCardId, String fromUserId, String groupId, String headimg){
        Map<String, Object> map = new HashMap<>();
        map.put("fromCardId", fromCardId);
        map.put("fromUserId", fromUserId);
        // Unlike the single-chat request, no target card or user is sent; the existing groupId
        // identifies the conversation.
        map.put("groupId", groupId);
        map.put("flag", 3);
        map.put("type", 1);
        RetrofitHttp.getInstance().post("imConversation/insert?",map, new RetrofitHttp.Callback() {
            @Override
            public void onSuccess(String data) {
                Gson json = new Gson();
                SingleChatBean bean = json.fromJson(data, SingleChatBean.class);
                if (bean.getCode() == 200) {
                    //intent打开聊天页面
                    Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                    String targetId = bean.getData().getGroupId();
                    // The title comes from the server's toCardName, and the caller's headimg is
                    // stored in fromCardImage before the data is bundled.
                    String title = bean.getData().getToCardName();
                    //存入头像 名字类型
                    bean.getData().setFromCardImage(headimg);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data",bean.getData());
                    RongIM.getInstance().startConversation(mContext, conversationType, targetId, title, bundle);
                }
            }
            @Override
            public void onFail(String message) {
            }
        });
    }

}
