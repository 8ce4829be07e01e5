/*
 * Stand-in for the Pangle ad SDK's ad loader (com.bytedance.sdk.openadsdk.TTAdNative), an ad service
 * that is not rebuilt here: as no ad service answers, every load reports an error to its listener,
 * on the main thread, after the call returns.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {
    private static final int ERROR_NO_AD = 20001;

    TTAdNative() {
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        reportNoAd(adSlot, listener);
    }

    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        reportNoAd(adSlot, listener);
    }

    private static void reportNoAd(AdSlot adSlot, NativeExpressAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(ERROR_NO_AD, "no ad service for code id " + adSlot.getCodeId()));
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
