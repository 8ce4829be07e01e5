/*
 * Stand-in for RongCloud IM's kit (io.rong.imkit.RongIM), an IM service that is not rebuilt here:
 * it holds the listeners the app registers, opens the app's conversation screen, and keeps what is
 * sent in this process as each conversation's history; no connection is made.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static RongIMClient.OnReceiveMessageWrapperListener receiveMessageListener;
    private static RongIMClient.ConnectionStatusListener connectionStatusListener;
    private static UserInfoProvider userInfoProvider;
    private OnSendMessageListener sendMessageListener;
    /** Each conversation's messages, oldest first, by "type/targetId". */
    private final Map<String, List<Message>> history = new HashMap<>();
    private int lastMessageId;

    public static void init(Context context, String appKey) {
        RongIMClient.init(context, appKey);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveMessageListener = listener;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean cache) {
        userInfoProvider = provider;
    }

    /** No user cache and no attached user info here: nothing is sent without a connection. */
    public void refreshUserInfoCache(UserInfo userInfo) {
    }

    public void setMessageAttachedUserInfo(boolean attached) {
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    /**
     * Opens the chat screen the way the kit addresses it (rong://<package>/conversation/<type>),
     * when an activity of the app answers that address.
     */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId,
                                  String title, Bundle bundle) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title, new Bundle());
    }

    /**
     * Sends the message in its conversation: the send listener may change it first, then it is
     * numbered, timed and kept in the conversation's history, and the listener and the callback
     * are told.
     */
    public void sendMessage(Message message, RongIMClient.ResultCallback<Message> callback) {
        if (sendMessageListener != null) {
            message = sendMessageListener.onSend(message);
        }
        message.setMessageId(++lastMessageId);
        message.setSentTime(System.currentTimeMillis());
        history(message.getConversationType(), message.getTargetId()).add(message);
        if (sendMessageListener != null) {
            sendMessageListener.onSent(message, null);
        }
        callback.onSuccess(message);
    }

    /**
     * The conversation's messages, newest first: at most count of them, older than the message
     * oldestMessageId (from the newest when that is 0 or less).
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   RongIMClient.ResultCallback<List<Message>> callback) {
        List<Message> found = new ArrayList<>();
        List<Message> messages = history(type, targetId);
        for (int i = messages.size() - 1; i >= 0 && found.size() < count; i--) {
            if (oldestMessageId <= 0 || messages.get(i).getMessageId() < oldestMessageId) {
                found.add(messages.get(i));
            }
        }
        callback.onSuccess(found);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        history(type, targetId).clear();
        callback.onSuccess(true);
    }

    /** Marks the conversation's unread messages read. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          RongIMClient.ResultCallback<Boolean> callback) {
        for (Message message : history(type, targetId)) {
            if (message.getReadTime() == 0) {
                message.setReadTime(System.currentTimeMillis());
            }
        }
        callback.onSuccess(true);
    }

    private List<Message> history(Conversation.ConversationType type, String targetId) {
        return history.computeIfAbsent(type.getName() + "/" + targetId, key -> new ArrayList<>());
    }

    /** Answers the name and picture of a user of the chat, by id. */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    /** Why a message was not sent; the stand-in sends every message (null). */
    public enum SentMessageErrorCode {
    }
}
