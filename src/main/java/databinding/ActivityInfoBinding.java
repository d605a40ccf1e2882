/*
 * Inflates the info screen's layout and looks up its back arrow, title and ad area by id. inflate
 * builds the binding, and getRoot returns the top layout that the screen shows.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.apps.roblox.skins.R;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityInfoBinding {

    public final CircularRevealLinearLayout rootView;
    public final ShapeableImageView backArrow;
    public final MaterialTextView title;
    public final NativeAdsMainBinding nativeAds;

    public ActivityInfoBinding(View root) {
        // Throws ClassCastException if activity_info's root is some other view type.
        rootView = (CircularRevealLinearLayout) root;
        backArrow = root.findViewById(R.id.backArrow);
        title = root.findViewById(R.id.title);
        // The ad area gets its own binding; a missing id gives that binding a null root instead of
        // failing here.
        nativeAds = NativeAdsMainBinding.bind(root.findViewById(R.id.nativeAds));
    }

    public static ActivityInfoBinding inflate(LayoutInflater inflater) {
        // The view is inflated without a parent, so layout parameters from a container are not
        // applied.
        return new ActivityInfoBinding(inflater.inflate(R.layout.activity_info, null, false));
    }

    public CircularRevealLinearLayout getRoot() {
        return rootView;
    }
}
