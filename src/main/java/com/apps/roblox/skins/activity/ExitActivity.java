/*
 * Shows an exit screen with three buttons. One sends the user to the home screen and finishes this
 * activity. One opens the app's store listing. One behaves like Back. onCreate wires all three
 * buttons to onClick. It then either hides the native ad container or, when isAppAds is true and
 * isPurchasing is false, requests a native banner and advances the interstitial counter that it
 * shares with InfoActivity through SplashActivity.adPrefs.
 */
package com.apps.roblox.skins.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import databinding.ActivityExitBinding;

import com.apps.roblox.skins.R;

import app.ads.AdActivity;

public class ExitActivity extends AdActivity implements View.OnClickListener {

    public ActivityExitBinding binding;

    /**
     * Dispatches on the clicked view's id; any other view matches no case and does nothing.
     */
    @Override@SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnExit:
                // Starting the HOME category with NEW_TASK brings up the launcher instead of
                // another app screen, and finish() then removes this exit screen from the back
                // stack.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                break;
            case R.id.btnRate:
                // The listing id is written out here rather than read from the package name, so
                // renaming the package means changing this string too.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + "com.apps.roblox.skins")));
                break;
            case R.id.btnClose:
                // Routes through the normal Back handling, so Close acts like the system Back key
                // for this activity.
                onBackPressed();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnRate.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);
        binding.btnExit.setOnClickListener(this);

        // When ads are off or isPurchasing is true, the counter is neither read nor written, so
        // those visits never move the interstitial schedule.
        if (!SplashActivity.appPrefs.isAppAds() || SplashActivity.adPrefs.isPurchasing()) {
            binding.nativeAds.getRoot().setVisibility(View.GONE);
        } else {
            // The interstitial is shown only when the shared counter reaches its limit, then the counter restarts
            int i = SplashActivity.adPrefs.getCounter();
            // With adsCountOne of N, the stored value runs 0..N. Only the visit that reads N
            // loads an interstitial and resets the counter to 0.
            if (i == SplashActivity.adsCountOne) {
                // The preference holds the interstitial unit id; when the key is absent, the key's
                // own name is passed as the fallback value.
                loadAd(SplashActivity.appPrefs.prefs.getString("interstitialAdsSeven", "interstitialAdsSeven"));
                i = 0;
            } else {
                i++;
            }
            showBanner(
                    SplashActivity.appPrefs.prefs.getString("nativeAdsEight", "nativeAdsEight"),
                    binding.nativeAds.getRoot().findViewById(R.id.adsLayout),
                    binding.nativeAds.getRoot().findViewById(R.id.nativeClicked),
                    R.layout.container_google_native,
                    R.layout.container_facebook_native
            );
            SplashActivity.adPrefs.setCounter(i);
        }
    }

}
