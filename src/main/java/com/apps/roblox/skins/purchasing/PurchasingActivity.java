/*
 * Builds one radio button per stored subscription, in list order, so a button's index in the group
 * equals its subscription's index. The first button is checked, so a choice exists whenever the
 * list is not empty. getSelectedCode maps the checked button back to a store code for the billing
 * step, and purchase updates are stored through PurchaseCallbacks before the screen decides
 * whether to close.
 */
package com.apps.roblox.skins.purchasing;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.apps.roblox.skins.activity.SplashActivity;

import app.skins.listeners.ActionClickListener;
import app.skins.listeners.CloseClickListener;
import app.skins.listeners.PurchaseCallbacks;
import databinding.ActivityPurchasingBinding;
import model.Subscription;
import ui.ActivityHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the subscriptions of the remote config; subscribe buys the chosen one.
 */
public class PurchasingActivity extends ActivityHolder implements PurchasesUpdatedListener {

    public BillingClient billingClient;
    public ActivityPurchasingBinding binding;
    public ArrayList<Subscription> subscriptions;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPurchasingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Null when no config has stored any subscription: the list stays empty.
        subscriptions = SplashActivity.adPrefs.getSubscriptions();
        if (subscriptions != null) {
            for (Subscription subscription : subscriptions) {
                RadioButton button = new RadioButton(this);
                // generateViewId gives each button a unique id, which the RadioGroup needs to
                // track the checked button.
                button.setId(View.generateViewId());
                button.setText(subscription.titleOne + "\n" + subscription.titleTwo + "\n"
                        + subscription.titleThree + "\n" + subscription.titleFour);
                binding.subscriptionGroup.addView(button);
            }
            if (!subscriptions.isEmpty()) {
                binding.subscriptionGroup.check(binding.subscriptionGroup.getChildAt(0).getId());
            }
        }

        binding.btnSubscribe.setOnClickListener(new ActionClickListener(this, 1));
        binding.btnClose.setOnClickListener(new CloseClickListener(this, 1));
    }

    /**
     * The store code of the checked subscription, or null when none is shown.
     */
    public final String getSelectedCode() {
        // With no button checked the id is -1, findViewById finds nothing and indexOfChild gives
        // -1, so the result is null. Checking the second button gives index 1 and returns
        // subscriptions.get(1).code.
        int index = binding.subscriptionGroup.indexOfChild(
                binding.subscriptionGroup.findViewById(binding.subscriptionGroup.getCheckedRadioButtonId()));
        return index < 0 ? null : subscriptions.get(index).code;
    }

    /**
     * A completed purchase is stored as at the splash's query, and the screen closes.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // purchases is null when the update carries none, such as after a cancel or an error.
        if (purchases != null) {
            PurchaseCallbacks.INSTANCE.onQueryPurchasesResponse(billingResult, purchases);
        }
        // The stored flag decides, so the screen also closes if an earlier purchase had already
        // set it.
        if (SplashActivity.adPrefs.isPurchasing()) {
            finish();
        }
    }
}
