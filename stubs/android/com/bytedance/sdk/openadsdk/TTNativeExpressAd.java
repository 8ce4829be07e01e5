/* Stand-in for the Pangle ad SDK's express ad (com.bytedance.sdk.openadsdk.TTNativeExpressAd); not rebuilt. */
package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * Only part of the SDK interface, which also has destroy.
 */
public interface TTNativeExpressAd {
    View getExpressAdView();

    void render();

    void setSlideIntervalTime(int intervalTime);

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
