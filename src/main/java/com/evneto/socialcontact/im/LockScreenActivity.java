package com.evneto.socialcontact.im;

import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.evneto.socialcontact.R;

import io.rong.imkit.RongIM;
import io.rong.push.notification.PushNotificationMessage;

public class LockScreenActivity extends AppCompatActivity {
    private Context mContext;
    PushNotificationMessage mPushNotificationMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("dj","onCreate:启动了消息内容的activity ");
//设置该activity  显示在锁屏之上
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | // 解锁
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | // 在锁屏界面上显示
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | //打开屏幕
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 保持屏幕常亮
        window.setBackgroundDrawable(WallpaperManager.getInstance(this).getDrawable());
        setContentView(R.layout.activity_lock);

         mContext = this;
        getData();
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public void getData(){
        mPushNotificationMessage = getIntent().getParcelableExtra("message");
        if( mPushNotificationMessage == null) {
            finish();
        }
    }

    private void initView(){
        findViewById(R.id.lock_layout).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if( mPushNotificationMessage == null) {
                    return;
                }
                KeyguardManager km = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && km.isKeyguardLocked()) {
                    km.requestDismissKeyguard(LockScreenActivity.this, new KeyguardManager.KeyguardDismissCallback() {
                        @Override
                        public void onDismissSucceeded() {
                            openChat();
                        }
                    });
                } else {
                    openChat();
                }
            }
        });
    }

    private void openChat() {
        //  进入聊天页面
        RongIM.getInstance().startPrivateChat(LockScreenActivity.this,mPushNotificationMessage.getSenderId(),"这里填写聊天的标题");
        finish();
    }
}
