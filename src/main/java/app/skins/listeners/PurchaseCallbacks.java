/*
 * Reads the result of a purchases query and writes one flag, "isPurchasing", to the ad
 * preferences. A single shared instance with no state serves every caller.
 */
package app.skins.listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.apps.roblox.skins.activity.SplashActivity;

import java.util.List;

/**
 * Stores whether a subscription is active, from a purchases answer. A failed query changes
 * nothing.
 */
public final class PurchaseCallbacks implements PurchasesResponseListener {

    public static final PurchaseCallbacks INSTANCE = new PurchaseCallbacks();

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        boolean active = false;
        // The flag is true when any purchase is in the PURCHASED state. One pending and one
        // purchased purchase give true; an empty list gives false.
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                active = true;
            }
        }
        // apply updates the in-memory value at once and writes it to disk in the background.
        SplashActivity.adPrefs.prefs.edit().putBoolean("isPurchasing", active).apply();
    }
}
