/*
 * Click handler that hands a button tap on the category screen to that activity's own back-press
 * handling, as pressing back would.
 */
package app.skins.listeners;

import android.view.View;
import com.apps.roblox.skins.activity.CategoryActivity;

public final class CategoryBackListener implements View.OnClickListener {

    public final CategoryActivity activity;

    public CategoryBackListener(CategoryActivity contextActivity) {
        activity = contextActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
