/*
 * Tests the exit screen that back on the home screen opens, and the ad counter it shares with the
 * info screen. The first test follows the intent or finishing state of each of the exit screen's
 * three buttons; the second opens exit and info screens in a fixed order and records the counter
 * in SplashActivity.adPrefs after each one.
 */
package com.apps.roblox.skins.activity;

import static com.apps.roblox.skins.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    /** Back on the home screen opens the exit screen: Exit leaves, Rate opens the store, Close goes back. */
    @Test
    public void exitRateAndClose() {
        server();
        MainActivity main = launch(MainActivity.class, runSplash()).get();
        // Back on the home screen starts the exit screen instead of finishing the home screen.
        main.onBackPressed();
        Intent toExit = shadowOf(main).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), toExit.getComponent().getClassName());
        ExitActivity exit = launch(ExitActivity.class, toExit).get();
        exit.binding.btnRate.performClick();
        Intent rate = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate starts a view of the app's store page, and the exit screen stays open.
        assertEquals("http://play.google.com/store/apps/details?id=com.apps.roblox.skins", rate.getDataString());
        assertFalse(exit.isFinishing());
        exit.binding.btnExit.performClick();
        Intent home = shadowOf(exit).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // The flags are compared for equality, so NEW_TASK must be the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        assertTrue(exit.isFinishing());
        // A second screen built from the same intent tests Close, because Exit has already
        // finished the first one.
        ExitActivity other = launch(ExitActivity.class, toExit).get();
        other.binding.btnClose.performClick();
        assertTrue(other.isFinishing());
    }

    /** Exit and info screens advance one counter; at adsCountOne the exit screen loads its interstitial. */
    @Test
    public void exitAndInfoShareTheInterstitialCounter() {
        server();
        runSplash();
        ShadowLog.clear();
        List<Integer> counts = new ArrayList<>();
        for (Class<? extends app.ads.AdActivity> screen : List.of(ExitActivity.class, InfoActivity.class,
                InfoActivity.class, InfoActivity.class, ExitActivity.class)) {
            // The counter runs 0, 1, 2, 0, 1; the first exit screen logs an interstitial and a
            // native ad, each info screen logs one native ad, and the last exit screen logs only a
            // native ad.
            launch(screen, null);
            counts.add(SplashActivity.adPrefs.getCounter());
        }
        assertEquals(List.of(0, 1, 2, 0, 1), counts);
        assertEquals(List.of("interstitial interstitial-7", "native native-8", "native native-7",
                "native native-7", "native native-7", "native native-8"), ads());
        InfoActivity info = launch(InfoActivity.class, null).get();
        info.binding.backArrow.performClick();
        assertTrue(info.isFinishing());
    }
}
