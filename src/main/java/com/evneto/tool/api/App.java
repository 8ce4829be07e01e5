/*
 * Sets up process-wide services at startup (Fresco image loading, Umeng analytics, RongCloud
 * messaging and push, Pangle ads) and reacts to two RongCloud events: incoming messages and forced
 * logout. Before the class is even created, a static block installs default header and footer
 * factories for every SmartRefreshLayout. An incoming message with read time 0 is posted on
 * EventBus, may trigger a sound or vibration, and shows a system notification. The static context
 * field is set in onCreate and read by the listeners and helpers, so it is null until onCreate has
 * run.
 */
package com.evneto.tool.api;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.evneto.advertisement.utils.InformUtil;
import com.evneto.advertisement.utils.UIUtils;
import com.evneto.event.QuitEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.ad.TTAdManagerHolder;
import com.evneto.socialcontact.bean.informbean.InformBean;
import com.evneto.socialcontact.view.MainActivity;
import com.evneto.util.NotificationUtil;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import io.rong.push.RongPushClient;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class App extends Application {
    private SQLiteDatabase database;

    static {
        // Runs at class load, before onCreate, so every SmartRefreshLayout built later in the
        // process gets this header unless it sets its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The 20 dip header height is converted to pixels here, so the header has the same
                // physical size on every screen density.
                layout.setHeaderHeight(UIUtils.dipToPixel(20));
                layout.setPrimaryColorsId(R.color.transparent, R.color.color_999999);//全局设置主题颜色
                return new ClassicsHeader(context).setTextSizeTime(12).setTextSizeTitle(12).setDrawableSize(15);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Footers get the same 15 drawable size and 12 title text size as the header, so
                // both ends of a list look alike.
                return new BFZLFooter(context).setDrawableSize(15).setTextSizeTitle(12);
            }
        });
    }

    public static Context context;
    @Override
    public void onCreate() {
        super.onCreate();
        // Fresco must be initialized before any Drawee view is inflated, which is why it comes
        // first.
        Fresco.initialize(this);
        // From here on, listeners and static helpers can use App.context in place of an Activity
        // context.
        context=this;

        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "main", UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(true);
        // AUTO mode makes Umeng record activity page views itself, so activities need no manual
        // page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //初始化融云
        RongIM.init(this,"YOUR_RONG_APP_KEY");
        RongIMClient.init(this,"YOUR_RONG_APP_KEY");
        RongPushClient.init(this,"YOUR_RONG_APP_KEY");
        // Checks that the manifest declares what RongPushClient needs; it runs after the push
        // client is initialized with the key.
        RongPushClient.checkManifest(this);
        RongIM.getInstance();
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(final Message message, int left, boolean offline, boolean hasPackage) {
                long readTime=message.getReadTime();
                Log.e("readtime",readTime+"");

                // Only messages with a read time of 0 reach EventBus, the sound and the
                // notification; a message already marked read is just logged.
                if (message.getReadTime()==0){
                    // Posted before the notification so that open screens subscribed to Message
                    // can update at once.
                    EventBus.getDefault().post(message);
                    msgSound();
                    String text="";
                    // The notification body depends on the message type: a text message shows its
                    // own text, an image or voice message shows a fixed label, and any other type
                    // leaves the body empty.
                    if (TextUtils.equals(message.getObjectName(), "RC:TxtMsg")){
                        TextMessage content=(TextMessage)message.getContent();
                        text=content.getContent();
                    }else if (TextUtils.equals(message.getObjectName(), "RC:ImgMsg")){
                        text="[图片]";
                    }else if (TextUtils.equals(message.getObjectName(), "RC:VcMsg")){
                        text="[语音]";
                    }
                    // The message id is used as the notification id, so each message gets its own
                    // notification entry.
                    NotificationUtil.showNotification(App.context,"有一条新消息",text,message.getMessageId());
                }
                return true;
            }
        });
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
                Log.e("RongIMClient",connectionStatus.getMessage()+"  "+connectionStatus.getValue());
                // A login on another device clears user_info, restarts MainActivity and posts
                // QuitEvent.
                if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT){
                    ToastUtils.s(context,"当前用户在其它设备上登录，此设备被踢下线");
                    SharedPreferences.Editor editor = getSharedPreferences("user_info",MODE_PRIVATE).edit();
                    // commit() writes synchronously, so the login data is cleared before
                    // MainActivity is restarted.
                    editor.clear().commit();
                    Intent intent=new Intent(App.context, MainActivity.class);
                    // The activity is started from the Application context, not from an Activity,
                    // so Android requires FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    EventBus.getDefault().post(new QuitEvent());
                }
            }
        });
        //穿山甲广告
        TTAdSdk.init(context,new TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName("胶")
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(true) //测试阶段打开，可以通过日志排查问题
                .directDownloadNetworkType(4) //允许直接下载的网络状态集合
                .supportMultiProcess(true)//是否支持多进程，true支持
                .build());
        // Runs last, after TTAdSdk.init has received the ad configuration built above.
        TTAdManagerHolder.init(this);
    }


    /**
     * Plays the default notification tone and/or vibrates for a new message, but only while the
     * app is in the foreground; in the background the notification alone is shown.
     */
    private void msgSound() {
        InformBean.DataBean informBean = InformUtil.getInform(App.context);
        boolean runningForeground = isRunningForeground(App.context);
        if (runningForeground){
            // A stored value of 0 turns the sound on; any other value skips it, and the vibration
            // setting is checked separately.
            if (informBean.getOpenVoiceNotice()==0){
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone r = RingtoneManager.getRingtone(App.context, notification);
                r.play();
            }
            if (informBean.getOpenShakeNotice()==0){
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrates once for 200 milliseconds.
                vibrator.vibrate(200);
            }
        }
    }

    /**
     * Checks whether the process named after this package has foreground importance.
     */
    private boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        // Only IMPORTANCE_FOREGROUND counts here, so a process that is merely visible returns
        // false. isBackground below differs, since it treats visible as foreground too.
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (TextUtils.equals(process.processName, getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns false if a process named after the package is foreground or visible, and true
     * otherwise, including when no process matches. It also logs the result.
     */
    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // Stays "empty" in the log message when no process matches the package name.
        String name="empty";
        boolean result=true;
        // the last matching process decides the result
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                name=appProcess.processName;
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    result=false;
                } else if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    result=false;
                } else {
                    result=true;
                }
            }
        }
        if (result){
            Log.d("isBackground","后台:"+name);
        }else {
            Log.d("isBackground","前台+"+name);
        }
        return result;
    }

    public static Context getAppContext() {
        return context;
    }
}
