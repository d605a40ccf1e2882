/*
 * Stores the category activity for the adapter's category listener role and declares nothing
 * beyond that constructor.
 */
package app.skins.listeners;

import adapter.SkinAdapter;
import com.apps.roblox.skins.activity.CategoryActivity;

public final class CategoryCallback implements SkinAdapter.CategoryListener {

    public final CategoryActivity activity;

    public CategoryCallback(CategoryActivity contextActivity) {
        activity = contextActivity;
    }
}
