/*
 * Handles the answer to a category's skin request: a reply body goes unchanged to
 * CategoryActivity.loadSkins, while a failed request ends the loading display.
 */
package app.skins.listeners;

import android.view.View;
import app.skins.core.SkinApi;
import com.apps.roblox.skins.activity.CategoryActivity;

public final class CategoryActivityResponse implements SkinApi.SkinCallback {

    public final CategoryActivity activity;

    public CategoryActivityResponse(CategoryActivity contextActivity) {
        activity = contextActivity;
    }

    @Override
    public void onSuccess(String response) {
        CategoryActivity.loadSkins(activity, response);
    }

    @Override
    public void onError() {
        // The spinner is hidden before the not-found view is shown, so the screen does not stay in
        // a loading state after a failure.
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.dataNotFound.setVisibility(View.VISIBLE);
    }
}
