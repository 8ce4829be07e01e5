/*
 * Posts a system notification whose title and text come from the caller and whose tap opens
 * ShowActiviy. On Android 8.0 and later it first registers the "chat" channel that the builder
 * below posts to. It then builds a back stack for the tap intent, assembles the notification and
 * hands it to the manager under the caller's id.
 */
package com.evneto.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.view.ShowActiviy;

public class NotificationUtil {
    /**
     * 系统通知
     */
    public static void showNotification(Context context, String name, String msg,int id) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String str_id = "chat";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The channel's user-visible name is the message text itself, so the name shown in
            // settings is whatever message is posted.
            NotificationChannel channel = new NotificationChannel(str_id, msg, importance);
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }

        Intent resultIntent = new Intent(context, ShowActiviy.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adding the parent stack means Back from the opened screen goes to ShowActiviy's declared
        // parents rather than leaving the app.
        stackBuilder.addParentStack(ShowActiviy.class);
        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, whose extras are updated by the latest call.
        PendingIntent pendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        // build the notification
        Notification notification;

       notification =  new NotificationCompat
                .Builder(context,"chat")
               .setContentTitle(name)
               .setContentText(msg)
               .setWhen( System.currentTimeMillis() )
               .setSmallIcon(R.mipmap.heijiao)
               .setContentIntent(pendingIntent)
              .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.heijiao))
              .build();
        // now send notification
        notificationManager.notify(id, notification);
    }


}
