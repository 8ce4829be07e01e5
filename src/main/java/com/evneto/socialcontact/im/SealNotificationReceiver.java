package com.evneto.socialcontact.im;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class SealNotificationReceiver extends PushMessageReceiver {
    public SealNotificationReceiver() {
    }

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

        String showText = "屏幕亮着的";
        if (keyguardManager.isKeyguardLocked()) {
            showText = "锁屏了";
        }
        Log.i("onNotification", "text: " + showText);
        //如果是在锁屏界面的情况下 收到消息显示新的activity
        if( keyguardManager.isKeyguardLocked()) {
            Log.i("onNotification", "onReceive:锁屏了 ");
            Intent lockIntent = new Intent(context, LockScreenActivity.class);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lockIntent.putExtra("message", pushNotificationMessage);
            context.startActivity(lockIntent);
        }
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {


        return false;

    }
}
