/*
 * Stand-in for the Pangle ad SDK's entry point (com.bytedance.sdk.openadsdk.TTAdSdk), an ad service
 * that is not rebuilt here: init keeps the configuration and hands out one ad manager.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager adManager;

    public static void init(Context context, TTAdConfig config) {
        adManager = new TTAdManager(config);
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
