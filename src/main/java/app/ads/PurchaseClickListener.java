/*
 * Reacts to the premium button by closing the dialog it was given and then starting the purchase
 * screen from the activity held by the callback.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.apps.roblox.skins.purchasing.PurchasingActivity;

import app.skins.listeners.RewardAdCallback;

/**
 * The reward dialog's premium button: closes the dialog and opens the purchase screen.
 */
public final class PurchaseClickListener implements View.OnClickListener {

    public final RewardAdCallback callback;
    public final Dialog dialog;

    public PurchaseClickListener(RewardAdCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first so it is not left showing behind the purchase screen.
        dialog.dismiss();
        callback.activity.startActivity(new Intent(callback.activity, PurchasingActivity.class));
    }
}
