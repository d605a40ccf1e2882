/*
 * Click handler that opens the search screen on top of the category screen, which stays in the
 * back stack because it is not finished.
 */
package app.skins.listeners;

import android.content.Intent;
import android.view.View;
import com.apps.roblox.skins.activity.CategoryActivity;
import com.apps.roblox.skins.activity.SearchActivity;

public final class CategorySearchListener implements View.OnClickListener {

    public final CategoryActivity activity;

    public CategorySearchListener(CategoryActivity contextActivity) {
        activity = contextActivity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }
}
