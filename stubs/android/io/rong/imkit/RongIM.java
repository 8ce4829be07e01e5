/*
 * Stand-in for RongCloud IM's kit (io.rong.imkit.RongIM), an IM service that is not rebuilt here:
 * it holds the listeners the app registers, so that the app's code runs; no connection is made.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static RongIMClient.OnReceiveMessageWrapperListener receiveMessageListener;
    private static RongIMClient.ConnectionStatusListener connectionStatusListener;
    private static UserInfoProvider userInfoProvider;

    /** Answers the name and picture of a user of the chat, by id. */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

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

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title, new Bundle());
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
}
