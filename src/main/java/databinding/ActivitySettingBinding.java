/*
 * Inflates the settings screen and finds its back arrow and its four text rows: privacy policy,
 * terms of use, rate app and contact us. The constructor does every lookup, so the caller only
 * attaches listeners and shows getRoot().
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.apps.roblox.skins.R;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivitySettingBinding {

    public final CircularRevealLinearLayout rootView;
    public final ShapeableImageView backArrow;
    public final MaterialTextView privacyPolicy;
    public final MaterialTextView termsOfUse;
    public final MaterialTextView rateApp;
    public final MaterialTextView contactUs;

    public ActivitySettingBinding(View root) {
        // Throws ClassCastException if activity_setting's root is not a
        // CircularRevealLinearLayout.
        rootView = (CircularRevealLinearLayout) root;
        backArrow = root.findViewById(R.id.backArrow);
        privacyPolicy = root.findViewById(R.id.privacyPolicy);
        termsOfUse = root.findViewById(R.id.termsOfUse);
        rateApp = root.findViewById(R.id.rateApp);
        // Each row is a plain text view; it does nothing until the caller sets a click listener on
        // it.
        contactUs = root.findViewById(R.id.contactUs);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        // Detached inflation, with no parent and no attach.
        return new ActivitySettingBinding(inflater.inflate(R.layout.activity_setting, null, false));
    }

    public CircularRevealLinearLayout getRoot() {
        return rootView;
    }
}
