/*
 * Inflates the home screen and looks up its banner pager, its five category buttons, the settings
 * button and the ad area. The constructor runs every lookup once, so the fields are ready as soon
 * as inflate returns, and getRoot returns the top layout to show. Callers wire navigation onto the
 * btn fields and feed the banner pager from bannerViewPager.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.apps.roblox.skins.R;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityMainBinding {

    public final CircularRevealLinearLayout rootView;
    public final CircularRevealRelativeLayout bannerLayouts;
    public final ViewPager bannerViewPager;
    public final MaterialTextView btnTrending;
    public final MaterialTextView btnTop;
    public final MaterialTextView btnDownloads;
    public final MaterialTextView btnFavourite;
    public final MaterialTextView btnAllSkin;
    public final ShapeableImageView settingButton;
    public final NativeAdsMainBinding nativeAds;

    public ActivityMainBinding(View root) {
        // The root must be a CircularRevealLinearLayout, or the cast throws before any lookup
        // runs.
        rootView = (CircularRevealLinearLayout) root;
        // Each findViewById searches the whole tree under root, and a missing id leaves that field
        // null rather than throwing.
        bannerLayouts = root.findViewById(R.id.bannerLayouts);
        bannerViewPager = root.findViewById(R.id.bannerViewPager);
        btnTrending = root.findViewById(R.id.btnTrending);
        btnTop = root.findViewById(R.id.btnTop);
        btnDownloads = root.findViewById(R.id.btnDownloads);
        btnFavourite = root.findViewById(R.id.btnFavourite);
        btnAllSkin = root.findViewById(R.id.btnAllSkin);
        settingButton = root.findViewById(R.id.settingButton);
        // Wraps the ad container in a NativeAdsMainBinding so every screen reaches its ad area the
        // same way.
        nativeAds = NativeAdsMainBinding.bind(root.findViewById(R.id.nativeAds));
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // The layout is built without a parent and left unattached, so the caller places getRoot()
        // itself.
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }

    public CircularRevealLinearLayout getRoot() {
        return rootView;
    }
}
