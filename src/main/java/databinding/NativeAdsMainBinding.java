/*
 * Wraps the root layout of an ad area that sits inside a screen's layout; the screen bindings
 * create it with bind on the ad container they find by id.
 */
package databinding;

import android.view.View;

import com.google.android.material.circularreveal.CircularRevealRelativeLayout;

/**
 * Binds layout/native_ads_main, the area where a screen's native ad is shown.
 */
public final class NativeAdsMainBinding {

    public final CircularRevealRelativeLayout rootView;

    public NativeAdsMainBinding(CircularRevealRelativeLayout rootView) {
        this.rootView = rootView;
    }

    public static NativeAdsMainBinding bind(View view) {
        // The cast throws if the view is some other type; a null view passes the cast and gives a
        // binding whose root is null.
        return new NativeAdsMainBinding((CircularRevealRelativeLayout) view);
    }

    public CircularRevealRelativeLayout getRoot() {
        return rootView;
    }
}
