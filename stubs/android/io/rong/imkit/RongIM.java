/*
 * Stand-in for RongCloud IM's kit (io.rong.imkit.RongIM), an IM service that is not rebuilt here:
 * it holds the listeners the app registers, so that the app's code runs; no connection is made.
 */
package io.rong.imkit;

import android.content.Context;

import io.rong.imlib.RongIMClient;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static RongIMClient.OnReceiveMessageWrapperListener receiveMessageListener;
    private static RongIMClient.ConnectionStatusListener connectionStatusListener;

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
}
