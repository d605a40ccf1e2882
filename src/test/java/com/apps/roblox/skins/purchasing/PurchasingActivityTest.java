/*
 * Drives the purchase paths through the billing stub. setTestPurchase picks the product the stub
 * treats as bought. One test has a purchase found at the splash hide ads on home and exit and let
 * a premium skin save, with no "Ads" log. The other opens the subscription screen on the fourth
 * home start and buys only the chosen plan. The helper next checks which activity was started next
 * and launches it.
 */
package com.apps.roblox.skins.purchasing;

import static com.apps.roblox.skins.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.android.billingclient.api.BillingClient;
import com.apps.roblox.skins.activity.*;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PurchasingActivityTest {

    @After
    public void unpaid() {
        // The test purchase is static, so it is cleared after each test to keep it out of the next
        // one.
        BillingClient.setTestPurchase(null);
    }

    /**
     * Fails unless the next started activity is of the given class, then launches it from that
     * intent.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent).get();
    }

    /** The splash's purchases query: a purchase hides the ads and saves a locked skin at once. */
    @Test
    public void purchaseFoundAtSplashDropsAdsAndLocks() {
        server();
        // With this set, the stub's purchases query at the splash reports a purchase.
        BillingClient.setTestPurchase("skins_monthly");
        MainActivity main = launch(MainActivity.class, runSplash()).get();
        assertEquals(View.GONE, main.binding.nativeAds.getRoot().getVisibility());
        main.onBackPressed();
        assertEquals(View.GONE, next(main, ExitActivity.class).binding.nativeAds.getRoot().getVisibility());
        main.binding.btnAllSkin.performClick();
        CategoryActivity list = next(main, CategoryActivity.class);
        idleUntil(() -> list.binding.recyclerView.findViewHolderForAdapterPosition(1) != null);
        // Position 1 is a premium skin, so saving it proves the purchase unlocks premium skins.
        assertEquals("Premium", list.skins.get(1).skinType);
        list.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        DownloadActivity download = next(list, DownloadActivity.class);
        idleUntil(() -> download.saveButtonLabel != null);
        assertEquals("Save To Gallery", download.saveButtonLabel);
        download.binding.btnCardDownload.performClick();
        // The label change shows the save finished.
        idleUntil(() -> "View in Gallery".equals(download.saveButtonLabel));
        // No ad of any kind was logged along the way.
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        // Without a purchase the next start stores that none is active.
        BillingClient.setTestPurchase(null);
        // With the purchase cleared, a new splash run stores that no purchase is active.
        runSplash();
        assertFalse(SplashActivity.adPrefs.isPurchasing());
    }

    /** Every fourth home screen offers the subscriptions; subscribe buys only the one chosen. */
    @Test
    public void subscribeBuysTheChosenSubscription() {
        server();
        Intent home = runSplash();
        MainActivity main = null;
        // The same home intent is launched four times, and the fourth launch is the one that
        // starts the subscription screen.
        for (int i = 0; i < 4; i++) {
            main = launch(MainActivity.class, home).get();
        }
        PurchasingActivity screen = next(main, PurchasingActivity.class);
        RadioGroup group = screen.binding.subscriptionGroup;
        assertEquals(2, group.getChildCount());
        assertEquals("Monthly\nAll premium skins\nNo ads\nCancel any time",
                ((TextView) group.getChildAt(0)).getText().toString());
        // Only the yearly product counts as bought, so subscribing with the first, monthly choice
        // ends cancelled, and the screen stays with nothing stored.
        BillingClient.setTestPurchase("skins_yearly");
        screen.binding.btnSubscribe.performClick();
        assertFalse(screen.isFinishing() || SplashActivity.adPrefs.isPurchasing());
        // Choosing the second, yearly option matches the bought product, so the flow succeeds, the
        // screen closes and the purchase is stored.
        group.getChildAt(1).performClick();
        screen.binding.btnSubscribe.performClick();
        assertTrue(screen.isFinishing() && SplashActivity.adPrefs.isPurchasing());
        ShadowLog.clear();
        // A home start after subscribing logs no ads.
        launch(MainActivity.class, home);
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        // Launched with no intent, the screen still opens and its close button finishes it.
        PurchasingActivity closed = launch(PurchasingActivity.class, null).get();
        closed.binding.btnClose.performClick();
        assertTrue(closed.isFinishing());
    }
}
