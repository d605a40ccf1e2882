package com.apps.roblox.skins.activity;

import static com.apps.roblox.skins.AppTestSupport.idleUntil;
import static com.apps.roblox.skins.AppTestSupport.runSplash;
import static com.apps.roblox.skins.AppTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.apps.roblox.skins.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.SkinServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void typewriterTypesTheStartText() {
        SkinServer.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String text = splash.getString(R.string.app_initialize);
        // After 450 ms only part of the text is typed: it is not empty, it is shorter than the
        // full text, and it is a prefix of it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        String typed = splash.binding.writer.getText().toString();
        assertTrue(typed, !typed.isEmpty() && typed.length() < text.length() && text.startsWith(typed));
        // The wait is 100 ms per character plus one more step, so a 20-character text gets 2,100
        // ms, after which the whole text must show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100L * (text.length() + 1)));
        assertEquals(text, splash.binding.writer.getText().toString());
        // lets the config answer in, so that it cannot reach a later test
        idleUntil(splash::isFinishing);
    }

    @Test
    public void splashStoresTheConfigThenOpensStartOrHomeAfterThreeSeconds() {
        SkinServer server = server();
        server.setConfig("ads_count_three", "7");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waiting until the reward key is stored means the config answer is in before the clock is
        // moved.
        idleUntil(() -> SplashActivity.appPrefs.prefs.contains("rewardsAdsOne"));
        // At 2,900 ms nothing has started, and 200 ms more passes the three-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The intro opens because the permission has not been marked as checked yet.
        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(server.base() + "/privacy", SplashActivity.appPrefs.prefs.getString("appPrivacy", null));
        assertTrue(SplashActivity.appPrefs.isAppAds() && SplashActivity.appPrefs.isAppSubscription());
        // The value 7 set for ads_count_three reaches both the stored ad count and the static
        // adsCountThree.
        assertEquals(2, SplashActivity.adPrefs.getCounter());
        assertEquals(7, SplashActivity.adPrefs.getAdCount());
        assertEquals(7, SplashActivity.adsCountThree);
        // The second stored subscription is the yearly one.
        assertEquals("skins_yearly", SplashActivity.adPrefs.getSubscriptions().get(1).code);
        // The banner setting is stored as text that holds the server's image address.
        assertTrue(SplashActivity.adPrefs.prefs.getString("appBanner", "").contains(server.base() + "/images/banner-3.png"));

        // Marking the permission as checked makes the next splash run open home instead of the
        // intro.
        SplashActivity.appPrefs.prefs.edit().putBoolean("checkedPermission", true).apply();
        assertEquals(MainActivity.class.getName(), runSplash().getComponent().getClassName());
    }

    @Test
    public void updateDialogStopsTheSplashAndItsButtonOpensTheUpdateUrl() {
        SkinServer server = server();
        server.setConfig("app_update", "true");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing is asserted until the update dialog has appeared.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Four seconds is past the three-second hand-off, yet with the update dialog up nothing is
        // started, and back does not close it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertEquals("Update available", ((TextView) dialog.findViewById(R.id.dialogTitle)).getText().toString());
        assertEquals("A new version of the app is ready.", ((TextView) dialog.findViewById(R.id.dialogDescription)).getText().toString());
        TextView button = dialog.findViewById(R.id.updateNow);
        assertEquals("Update", button.getText().toString());
        // The update button opens the store page from the server as a view intent.
        button.performClick();
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.base() + "/store", view.getDataString());
    }

    @Test
    public void emptyOrBrokenAnswerOrUnreachableServerShowsRetryThatRestartsTheSplash() {
        // Three failures are tried in turn, each on a new splash: a non-numeric ad count, an empty
        // config, and a stopped server.
        server().setConfig("ads_count_one", "many");
        retryRestartsTheSplash();
        server().setEmptyConfig(true);
        retryRestartsTheSplash();
        server().stop();
        retryRestartsTheSplash();
    }

    private static void retryRestartsTheSplash() {
        // Dialogs that were already shown stay in this list, so the count is taken first and the
        // wait looks for a new one.
        int shown = ShadowDialog.getShownDialogs().size();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> ShadowDialog.getShownDialogs().size() > shown);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.no_response_description),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Back must not dismiss the retry dialog.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the retry's restart run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Retry starts a fresh splash and finishes this one.
        assertEquals(SplashActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
