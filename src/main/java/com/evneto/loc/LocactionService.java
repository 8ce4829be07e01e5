/*
 * A started Android service that gets one location fix from the AMap SDK each time it is started.
 * onStartCommand throws away any earlier location client and builds a new one with one-shot,
 * high-accuracy options. The listener is registered before the client starts. When a fix succeeds,
 * the listener stores it through LocationUtil and posts the stored Location on the default
 * EventBus. onDestroy stops and frees the client. The service cannot be bound.
 */
package com.evneto.loc;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.greenrobot.eventbus.EventBus;

public class LocactionService extends Service {

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start request, for example each LocationUtil.startLocation call, begins a fresh
        // location request, even if one is already running.
        getCurrentLocationLatLng();
        return super.onStartCommand(intent, flags, startId);
    }
    /**
     * 方法描述：获取当前位置经纬度
     */
    private void getCurrentLocationLatLng() {
        //初始化定位
        if (mLocationClient != null) {
            // Stop and destroy the previous client first, so repeated starts leave only one client
            // delivering callbacks to the shared listener.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //给定位客户端对象设置定位参数
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        // One-shot mode delivers a single result, after which the client stops locating until the
        // next start.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setInterval(3500);

        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }
    /**
     * 实现定位回调
     */
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation){
            //定位回调
            if (aMapLocation != null) {
                // Logs the error code of every callback, failed ones included, which helps when no
                // location ever gets stored.
                Log.e("location111","loc code "+aMapLocation.getErrorCode());
                // In AMap, error code 0 means success. Any other code is dropped without saving or
                // posting, so subscribers get nothing for a failed attempt.
                if (aMapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    aMapLocation.getLatitude();//获取纬度
                    aMapLocation.getLongitude();//获取经度
                    aMapLocation.getAccuracy();//获取精度信息
                    Log.e("location111",aMapLocation.getAddress());
                    // Save first and then post what getLastLoc reads back, so subscribers receive
                    // a Location object in the same form that later reads will return, not the raw
                    // AMapLocation.
                    LocationUtil.saveLoc(LocactionService.this,aMapLocation);

                    EventBus.getDefault().post(LocationUtil.getLastLoc(LocactionService.this));
                }
            }
        }

    };

    @Override
    public void onDestroy() {
        // Setting the field to null after destroying the client keeps a later onStartCommand on a
        // new instance from touching a released client.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
}
