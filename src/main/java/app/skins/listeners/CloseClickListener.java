/*
 * Closes a screen on click, with an integer action code picking how. Code 0 sends back handling to
 * a SearchActivity host, and any other code finishes a PurchasingActivity host.
 */
package app.skins.listeners;

import android.view.View;

import com.apps.roblox.skins.activity.SearchActivity;
import com.apps.roblox.skins.purchasing.PurchasingActivity;

import ui.ActivityHolder;

public final class CloseClickListener implements View.OnClickListener {

    public final ActivityHolder host;
    /**
     * The host must match the type the code picks, or the cast in onClick throws
     * ClassCastException.
     */
    public final int action;

    public CloseClickListener(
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
                SearchActivity searchActivity = (SearchActivity) host;
                searchActivity.onBackPressed();
                break;
            }
            default: {
                PurchasingActivity purchasingActivity = (PurchasingActivity) host;
                purchasingActivity.finish();
                break;
            }
        }
    }
}
