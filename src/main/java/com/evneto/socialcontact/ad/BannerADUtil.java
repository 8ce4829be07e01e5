/*
 * Loads ads through the SDK manager returned by TTAdManagerHolder and delivers the first ad
 * returned. showAd has two forms: one loads a banner ad, renders it and swaps it into a given
 * container, and the other hands the rendered view to an ADInterface callback. showBannerAd is a
 * shortcut for the container form at full screen width and 70dp high. showMea loads a native
 * express ad 150dp high and adds its view directly, without a render step. Every request asks for
 * a single ad with deep links supported, and each call creates a fresh TTAdNative from the current
 * context.
 */
package com.evneto.socialcontact.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.evneto.advertisement.utils.UIUtils;

import java.util.List;

public class BannerADUtil {

    public static void showBannerAd(Context context, FrameLayout frameLayout) {
        // Full screen width in dp by 70dp, with no callback because the container receives the
        // view.
        showAd(context, frameLayout,"945371249", (int) UIUtils.getScreenWidthDp(context), 70, null);
    }

    public static void showAd(Context context, FrameLayout mExpressContainer, String adID, int w, int h, ADInterface adInterface) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adID)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(w, h) //期望模板广告view的大小,单位dp
                .build();
        // A new loader is created on every call. Nothing is cached between requests.
        TTAdNative NativeExpress = TTAdManagerHolder.get().createAdNative(context);

        NativeExpress.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e("ExpressView", message);
                // On a load error the container is emptied, so an ad from an earlier load does not
                // stay on screen.
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result is ignored, and the container keeps whatever it had.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // setAdCount(1) asks for one ad, so only the first entry is used.
                TTNativeExpressAd mTTAd = ads.get(0);
                mTTAd.setSlideIntervalTime(300000);


                // The ad view only reaches the container from onRenderSuccess below, after render
                // has been requested.
                mTTAd.render();//调用render开始渲染广告

                //设置广告互动监听回调
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                    //点击广告后的回调
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.e("ExpressView", "onAdClicked");
                    }

                    //广告展示后的回调
                    @Override
                    public void onAdShow(View view, int type) {
                        Log.e("ExpressView", "onAdShow");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.e("ExpressView", "render fail:" + msg);
                    }


                    //渲染成功后放入容器
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.e("ExpressView", "onAdShow");
                        // Clears the container first so that repeated loads into it leave a single
                        // ad view.
                        mExpressContainer.removeAllViews();
                        mExpressContainer.addView(view);
                    }
                });
            }
        });
    }

    /**
     * Same load and render flow, but without a container: the error path changes no view, and the
     * rendered view goes to the caller.
     */
    public static void showAd(Context context, String adID, int w, int h, ADInterface adInterface) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adID)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(w, h) //期望模板广告view的大小,单位dp
                .build();
        TTAdNative NativeExpress = TTAdManagerHolder.get().createAdNative(context);

        NativeExpress.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e("ExpressView", message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd mTTAd = ads.get(0);
                mTTAd.setSlideIntervalTime(300000);


                mTTAd.render();//调用render开始渲染广告

                //设置广告互动监听回调
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                    //点击广告后的回调
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.e("ExpressView", "onAdClicked");
                    }

                    //广告展示后的回调
                    @Override
                    public void onAdShow(View view, int type) {
                        Log.e("ExpressView", "onAdShow");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.e("ExpressView", "render fail:" + msg);
                    }


                    //渲染成功后回传广告view
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.e("ExpressView", "onAdShow");
                        // The callback may be null, in which case the rendered view is only logged
                        // and then dropped.
                        if (adInterface != null) {
                            adInterface.onSuccess(view);
                        }
                    }
                });
            }
        });
    }

    /**
     * Receives the ad view once it has rendered successfully, for the caller to place.
     */
    public interface ADInterface {
        void onSuccess(View view);
    }


    /**
     * Requests a native express ad of screen width by 150dp, rather than a banner ad, and places
     * it in the container.
     */
    public static void showMea(final Context context, FrameLayout mExpressContainer, String adID) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adID)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize((int) UIUtils.getScreenWidthDp(context), 150) //期望模板广告view的大小,单位dp
                .build();
        TTAdNative NativeExpress = TTAdManagerHolder.get().createAdNative(context);

        NativeExpress.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {


            @Override
            public void onError(int code, String message) {
                Log.e("ExpressView", message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mExpressContainer.removeAllViews();
                // Adds the ad's express view straight away, without render or an interaction
                // listener as in the banner paths.
                mExpressContainer.addView(ads.get(0).getExpressAdView());
            }
        });
    }
}
