package com.evneto.socialcontact.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Holds the ad SDK's manager once App has initialised the SDK.
 */
public class TTAdManagerHolder {
    private static TTAdManager adManager;

    public static void init(Context context) {
        adManager = TTAdSdk.getAdManager();
    }

    public static TTAdManager get() {
        return adManager;
    }
}
