// Stand-in for the Play Billing library (not served): a purchase, made only by a test's call.
package com.android.billingclient.api;

public final class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    Purchase() {
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }
}
