/*
 * Opening home must schedule an alarm that repeats every three hours. Firing that alarm must make
 * its broadcast post a notification, and tapping the notification opens the splash as an activity.
 */
package com.apps.roblox.skins.notification;

import static com.apps.roblox.skins.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import com.apps.roblox.skins.activity.MainActivity;
import com.apps.roblox.skins.activity.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPendingIntent;

@RunWith(RobolectricTestRunner.class)
public class ExecutableServiceTest {

    /** The home screen's 3-hour alarm: its broadcast posts a notification that opens the splash. */
    @Test
    public void alarmPostsNotificationThatOpensSplash() {
        server();
        MainActivity main = launch(MainActivity.class, runSplash()).get();
        NotificationManager manager = main.getSystemService(NotificationManager.class);
        // No notification exists before the alarm fires, so the one read later must come from it.
        assertEquals(0, shadowOf(manager).size());
        ShadowAlarmManager alarms = shadowOf(main.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(3 * AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());
        alarms.fireAlarm(alarm);
        // Idling the main looper lets the broadcast that was fired run and post its notification.
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        ShadowPendingIntent open = shadowOf(notification.contentIntent);
        Intent intent = open.getSavedIntent();
        // The notification's tap target is an activity pending intent, not a broadcast or service.
        assertTrue(open.isActivity());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
    }
}
