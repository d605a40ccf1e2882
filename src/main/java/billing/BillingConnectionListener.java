/*
 * Drives a subscription purchase in two asynchronous steps on the purchase screen's billing
 * client. When setup finishes, it reads the checked subscription's code and queries that product's
 * details, naming itself as the listener. When the details arrive, it starts the purchase flow
 * with the first product and its first offer. Each step stops silently unless its result code is
 * OK.
 */
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.apps.roblox.skins.purchasing.PurchasingActivity;

import java.util.Collections;
import java.util.List;

/**
 * Once billing is set up, looks up the chosen subscription and starts its purchase flow.
 */
public final class BillingConnectionListener implements BillingClientStateListener, ProductDetailsResponseListener {

    public final PurchasingActivity activity;

    public BillingConnectionListener(PurchasingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        String code = activity.getSelectedCode();
        // No query is made when no subscription is checked, since getSelectedCode then returns
        // null.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && code != null) {
            QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(code)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build();
            activity.billingClient.queryProductDetailsAsync(
                    QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(product)).build(), this);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !productDetailsList.isEmpty()) {
            // Only the first product and the first of its subscription offers are used. The offer
            // token must accompany a subscription in the flow params.
            ProductDetails details = productDetailsList.get(0);
            BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details)
                    .setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken())
                    .build();
            activity.billingClient.launchBillingFlow(activity,
                    BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params)).build());
        }
    }
}
