/*
 * Handles a click in one of two ways, picked by an integer action code fixed at construction. Code
 * 0 treats the host as a PermissionActivity: it opens MainActivity when the stored permission flag
 * is set, and otherwise asks the activity to request the permission. Every other code treats the
 * host as a PurchasingActivity. In that case it builds a billing client with the activity as
 * purchase listener, stores the client on the activity and starts its connection with a
 * BillingConnectionListener.
 */
package app.skins.listeners;

import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.apps.roblox.skins.activity.MainActivity;
import com.apps.roblox.skins.activity.PermissionActivity;
import com.apps.roblox.skins.activity.SplashActivity;
import com.apps.roblox.skins.purchasing.PurchasingActivity;

import billing.BillingConnectionListener;
import ui.ActivityHolder;

public final class ActionClickListener implements View.OnClickListener {

    public final ActivityHolder host;
    /**
     * Any value other than 0 takes the purchase branch. The host must be of the type the code
     * picks, or the cast in onClick throws ClassCastException.
     */
    public final int action;

    public ActionClickListener(
            ActivityHolder host,
            int action
    ) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                PermissionActivity permissionActivity = (PermissionActivity) host;
                if (SplashActivity.appPrefs.isPermissionChecked()) {
                    permissionActivity.startActivity(new Intent(permissionActivity, MainActivity.class));
                } else {
                    permissionActivity.requestPermission();
                }
                break;
            }
            default: {
                PurchasingActivity purchasingActivity = (PurchasingActivity) host;
                // Create the billing client and connect it right away
                (purchasingActivity.billingClient = BillingClient.newBuilder(purchasingActivity)
                        .setListener(purchasingActivity)
                        .enablePendingPurchases()
                        .build())
                        .startConnection(new BillingConnectionListener(purchasingActivity));
                break;
            }
        }
    }
}
