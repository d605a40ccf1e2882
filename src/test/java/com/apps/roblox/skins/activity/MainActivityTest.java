/*
 * Tests the home screen: its five list buttons, settings and back, the repeating alarm it
 * schedules, the banner pager, and the purchase screen opened on every fourth start. home marks
 * the user as onboarded in "prefFile" before running the splash, then launches MainActivity with
 * the intent the splash started; the other test classes reuse home and next. next gives the class
 * name of the next started activity, or null when nothing was started, so a test can also check
 * that no screen opened.
 */
package com.apps.roblox.skins.activity;

import static com.apps.roblox.skins.AppTestSupport.*;
import static com.apps.roblox.skins.activity.CategoryActivityTest.name;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.android.billingclient.api.BillingClient;
import com.apps.roblox.skins.notification.ExecutableService;
import com.apps.roblox.skins.purchasing.PurchasingActivity;
import java.time.Duration;
import java.util.*;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefFile", 0);
    }

    /** Starts the app of an onboarded user and opens the screen the splash goes to. */
    static MainActivity home() {
        // commit writes synchronously, so the splash already reads the flag when it starts.
        prefs().edit().putBoolean("checkedPermission", true).commit();
        return launch(MainActivity.class, runSplash()).get();
    }

    static String next(Activity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @After
    public void noPurchase() {
        BillingClient.setTestPurchase(null);
    }

    @Test
    public void buttonsOpenTheirScreensAndAlarmIsSet() {
        server();
        MainActivity main = home();
        View[] buttons = {main.binding.btnTrending, main.binding.btnTop, main.binding.btnDownloads,
                main.binding.btnFavourite, main.binding.btnAllSkin};
        // Each entry is the list's title followed by the names in its first two cells, joined by
        // colons.
        String[] lists = {"Trending Skins:Sunset Surfer:Candy Fairy", "Top Free:Red Knight:Forest Ranger",
                "Top Downloaded Skins:Arctic Fox:Neon Dancer", "Top Favourite Skins:Robot Mechanic:Ocean Diver",
                "All Skins:Red Knight:Ocean Diver"};
        for (int i = 0; i < 5; i++) {
            buttons[i].performClick();
            CategoryActivity list = launch(CategoryActivity.class, shadowOf(main).getNextStartedActivity()).get();
            RecyclerView grid = list.binding.recyclerView;
            assertEquals(lists[i], list.binding.title.getText() + ":" + name(grid, 0) + ":" + name(grid, 1));
        }
        main.binding.settingButton.performClick();
        assertEquals(SettingActivity.class.getName(), next(main));
        main.onBackPressed();
        assertEquals(ExitActivity.class.getName(), next(main));
        assertFalse(main.isFinishing());

        // The alarm repeats every 3 hours on elapsed-realtime time, wakes the device, and its
        // PendingIntent targets ExecutableService.
        ScheduledAlarm alarm = shadowOf(main.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type);
        assertEquals(3 * AlarmManager.INTERVAL_HOUR, alarm.interval);
        assertEquals(ExecutableService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void bannersShowMoveOnAndOpenTheirUrls() {
        server();
        MainActivity main = home();
        ViewPager pager = main.binding.bannerViewPager;
        assertEquals(View.VISIBLE, main.binding.bannerLayouts.getVisibility());
        // 3.1 s of clock moves the pager from the first banner to the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(1, pager.getCurrentItem());
        Set<String> urls = new HashSet<>();
        // A set is used because the pager's child order need not match page order; each child's
        // click starts a view of its own banner address.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            Intent open = shadowOf(main).getNextStartedActivity();
            urls.add(open.getAction() + " " + open.getData());
        }
        String view = Intent.ACTION_VIEW + " " + server().base() + "/banner/";
        assertEquals(Set.of(view + 1, view + 2, view + 3), urls);
        // 6 s more takes the three banners on to the third and back to the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals(0, pager.getCurrentItem());

        // server() resets the config, and the banner flag is then switched off before a new home
        // screen is started.
        server().setConfig("app_banner", "false");
        assertEquals(View.GONE, home().binding.bannerLayouts.getVisibility());
    }

    @Test
    public void everyFourthStartOpensThePurchaseScreen() {
        server();
        // After start n the counter is n % 4, that is 1, 2, 3, 0, and only the fourth start opens
        // the purchase screen.
        for (int start = 1; start <= 4; start++) {
            String opened = next(home());
            assertEquals(start % 4, prefs().getInt("purchasingCounter", -1));
            assertEquals(start == 4 ? PurchasingActivity.class.getName() : null, opened);
        }
        // Across the four starts the log holds three interstitial requests and four native ad
        // requests.
        assertEquals(3, Collections.frequency(ads(), "interstitial interstitial-2"));
        assertEquals(4, Collections.frequency(ads(), "native native-3"));
    }

    @Test
    public void noPurchaseScreenWithoutSubscriptionsOrAfterAPurchase() {
        server().setConfig("app_subscription", "false");
        // A counter of 3 makes this the fourth start, yet with subscriptions off no screen opens.
        prefs().edit().putInt("purchasingCounter", 3).commit();
        assertNull(next(home()));
        assertEquals(List.of("interstitial interstitial-3", "native native-3"), ads());
        // Resetting the server switches subscriptions back on; with a purchase, the home screen
        // opens no purchase screen, hides its native ad and logs no ad beyond the earlier two.
        server();
        BillingClient.setTestPurchase("skins_monthly");
        MainActivity main = home();
        assertNull(next(main));
        assertEquals(View.GONE, main.binding.nativeAds.getRoot().getVisibility());
        assertEquals(2, ads().size());
    }
}
