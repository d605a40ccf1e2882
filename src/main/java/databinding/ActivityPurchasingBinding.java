/*
 * Inflates the purchase screen and finds its close button, its subscription choices and its
 * subscribe button. A caller reads the checked option from subscriptionGroup when btnSubscribe is
 * tapped, and btnClose lets the user leave the screen.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.apps.roblox.skins.R;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityPurchasingBinding {

    public final CircularRevealLinearLayout rootView;
    public final ShapeableImageView btnClose;
    public final RadioGroup subscriptionGroup;
    public final MaterialTextView btnSubscribe;

    public ActivityPurchasingBinding(View root) {
        rootView = (CircularRevealLinearLayout) root;
        btnClose = root.findViewById(R.id.btnClose);
        // A RadioGroup allows at most one option to be checked at a time, so the selection is read
        // from this group rather than from each button.
        subscriptionGroup = root.findViewById(R.id.subscriptionGroup);
        btnSubscribe = root.findViewById(R.id.btnSubscribe);
    }

    public static ActivityPurchasingBinding inflate(LayoutInflater inflater) {
        // The view is built detached; getRoot() is what the screen displays.
        return new ActivityPurchasingBinding(inflater.inflate(R.layout.activity_purchasing, null, false));
    }

    public CircularRevealLinearLayout getRoot() {
        return rootView;
    }
}
