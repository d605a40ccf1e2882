/*
 * Inflates the exit screen's layout, finds its three buttons and its ad area by id, and keeps them
 * in final fields. A caller calls inflate, shows getRoot(), and then wires listeners onto btnExit,
 * btnRate and btnClose.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.apps.roblox.skins.R;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityExitBinding {

    public final CircularRevealLinearLayout rootView;
    public final MaterialTextView btnExit;
    public final MaterialTextView btnRate;
    public final MaterialTextView btnClose;
    public final NativeAdsMainBinding nativeAds;

    public ActivityExitBinding(View root) {
        // Throws ClassCastException if the layout's root is not a CircularRevealLinearLayout.
        rootView = (CircularRevealLinearLayout) root;
        btnExit = root.findViewById(R.id.btnExit);
        btnRate = root.findViewById(R.id.btnRate);
        btnClose = root.findViewById(R.id.btnClose);
        // If the id is missing, bind receives null; casting null succeeds, so nativeAds.rootView
        // is null rather than an exception being thrown.
        nativeAds = NativeAdsMainBinding.bind(root.findViewById(R.id.nativeAds));
    }

    public static ActivityExitBinding inflate(LayoutInflater inflater) {
        // A null parent with false leaves the inflated tree unattached; the caller decides where
        // the root goes.
        return new ActivityExitBinding(inflater.inflate(R.layout.activity_exit, null, false));
    }

    public CircularRevealLinearLayout getRoot() {
        return rootView;
    }
}
