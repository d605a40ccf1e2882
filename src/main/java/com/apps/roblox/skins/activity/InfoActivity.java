/*
 * Shows the install instructions screen, titled with how_to_install, with a back arrow handled by
 * BackClickListener. When isAppAds is true and isPurchasing is false, it requests a native banner
 * and steps the shared interstitial counter but never loads an interstitial itself. Otherwise the
 * native ad container is hidden and the stored counter is left unchanged.
 */
package com.apps.roblox.skins.activity;

import android.os.Bundle;
import android.view.View;

import databinding.ActivityInfoBinding;

import com.apps.roblox.skins.R;

import app.ads.AdActivity;

import app.skins.listeners.BackClickListener;

public class InfoActivity extends AdActivity {

    public ActivityInfoBinding binding;
    /**
     * Value the shared counter wraps to after it reads adsCountOne.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (!SplashActivity.appPrefs.isAppAds() || SplashActivity.adPrefs.isPurchasing()) {
            binding.nativeAds.getRoot().setVisibility(View.GONE);
        } else {
            int i = SplashActivity.adPrefs.getCounter();
            // Visits here advance the same shared counter that ExitActivity checks. Reading
            // adsCountOne wraps it to DEFAULT_VALUE (0); any other value grows by one.
            i = (i == SplashActivity.adsCountOne) ? DEFAULT_VALUE : (i + 1);
            // The native unit id comes from a different preference key than the one ExitActivity
            // uses, and falls back to the key name when unset.
            showBanner(
                    SplashActivity.appPrefs.prefs.getString("nativeAdsSeven", "nativeAdsSeven"),
                    binding.nativeAds.getRoot().findViewById(R.id.adsLayout),
                    binding.nativeAds.getRoot().findViewById(R.id.nativeClicked),
                    R.layout.container_google_native,
                    R.layout.container_facebook_native
            );
            SplashActivity.adPrefs.setCounter(i);
        }

        // The title and back arrow are set after the ad block, so they apply whichever ad branch
        // ran.
        binding.title.setText(R.string.how_to_install);
        binding.backArrow.setOnClickListener(new BackClickListener(this));
    }

}
