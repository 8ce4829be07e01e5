/*
 * Stand-in for RongCloud IM's client (io.rong.imlib.RongIMClient), an IM service that is not rebuilt
 * here: the listener and callback types and the connection states the app uses; no connection is made.
 */
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.Message;

public class RongIMClient {
    private static String appKey;

    public static void init(Context context, String key) {
        appKey = key;
    }

    public static abstract class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean offline, boolean hasPackage);
    }

    /** Answers an asynchronous call. */
    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T result);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Why a call failed; the stand-in's calls do not fail. */
    public enum ErrorCode {
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus connectionStatus);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "Network is unavailable."),
            CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"),
            UNCONNECTED(2, "Unconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Login on the other device, and be kicked offline.");

            private final int value;
            private final String message;

            ConnectionStatus(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() {
                return value;
            }

            public String getMessage() {
                return message;
            }
        }
    }
}
