/*
 * On each broadcast it makes sure the notification channel exists, then posts one notification.
 * The notification's title and text come from string resources, a tap on it opens the splash
 * screen, and it clears itself once tapped.
 */
package com.apps.roblox.skins.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.apps.roblox.skins.R;
import com.apps.roblox.skins.activity.SplashActivity;

/**
 * Receives the home screen's 3-hour alarm and posts a reminder that opens the app.
 */
public class ExecutableService extends BroadcastReceiver {

    public static final String CHANNEL_ID = "skins";
    public static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0 on, and creating an existing channel again does not
        // add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // From Android 12 on, a PendingIntent must state its mutability, here FLAG_IMMUTABLE.
        PendingIntent openApp = PendingIntent.getActivity(context, 0,
                new Intent(context, SplashActivity.class), PendingIntent.FLAG_IMMUTABLE);
        // The fixed id of 1 means each new reminder replaces any earlier one that is still shown.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(context.getString(R.string.notification_title))
                .setContentText(context.getString(R.string.notification_text))
                .setContentIntent(openApp)
                .setAutoCancel(true)
                .build());
    }
}
