/*
 * Serves as the home screen. At launch it picks which full-screen ad, purchase screen and native
 * banner to request, using flags read through SplashActivity.appPrefs and adPrefs. It can also
 * fill an auto-scrolling promo pager from JSON stored in preferences. It wires six buttons to the
 * list and settings screens and schedules a broadcast that repeats every three hours. Back opens
 * ExitActivity instead of closing, so leaving the app goes through that screen.
 */
package com.apps.roblox.skins.activity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import kotlin.collections.CollectionsKt;

import databinding.ActivityMainBinding;

import com.apps.roblox.skins.R;
import com.apps.roblox.skins.notification.ExecutableService;
import com.apps.roblox.skins.purchasing.PurchasingActivity;
import com.apps.roblox.skins.slider.AutoScroller;

import app.ads.AdActivity;

import model.BannerItem;

import adapter.BannerAdapter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends AdActivity implements View.OnClickListener {

    public ActivityMainBinding binding;
    /**
     * Holds the purchasingCounter value read at launch and the value written back; it stays 0 when
     * the subscription branch does not run.
     */
    public int counterPurchase = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // In subscription mode, the purchase cycle and the ads run only while isPurchasing is
        // false and isAppAds is true; otherwise the native container is hidden and the counter is
        // not touched.
        if (SplashActivity.appPrefs.isAppSubscription()) {
            if (!SplashActivity.adPrefs.isPurchasing() && SplashActivity.appPrefs.isAppAds()) {
                // Every third launch opens the purchase screen instead of the interstitial
                counterPurchase = SplashActivity.appPrefs.prefs.getInt("purchasingCounter", 0);
                // Trace: stored values 0, 1 and 2 take the ad path and are stepped to 1, 2 and 3;
                // the launch that reads 3 opens PurchasingActivity and stores 0, so one cycle
                // spans four launches.
                if (counterPurchase == 3) {
                    counterPurchase = 0;
                    // Even on the purchase launch, an open ad and a native banner are requested
                    // before PurchasingActivity is started on top.
                    if (SplashActivity.appPrefs.isAppOpen()) {
                        showOpenAd(SplashActivity.appPrefs.getOpenAdsId());
                    }
                    showBanner(
                            SplashActivity.appPrefs.getNativeAdsId(),
                            binding.nativeAds.getRoot().findViewById(R.id.adsLayout),
                            binding.nativeAds.getRoot().findViewById(R.id.nativeClicked),
                            R.layout.container_google_native_custom,
                            R.layout.container_facebook_native_custom
                    );
                    Intent purchaseIntent = new Intent(MainActivity.this, PurchasingActivity.class);
                    startActivity(purchaseIntent);
                } else {
                    if (SplashActivity.appPrefs.isAppOpen()) {
                        // isSplashAds decides how the open-ad id is used: either it is passed to
                        // showInterstitialAd, or an interstitial unit is loaded alongside a
                        // separate open ad.
                        if (SplashActivity.appPrefs.prefs.getBoolean("isSplashAds", false)) {
                            showInterstitialAd(this, SplashActivity.appPrefs.getOpenAdsId());
                        } else {
                            loadAd(SplashActivity.appPrefs.getInterstitialAdsId());
                            showOpenAd(SplashActivity.appPrefs.getOpenAdsId());
                        }
                    } else {
                        // Without open ads, this path loads the unit stored under
                        // interstitialAdsTwo, falling back to the key name, rather than
                        // getInterstitialAdsId as the non-subscription path does.
                        loadAd(SplashActivity.appPrefs.prefs.getString("interstitialAdsTwo", "interstitialAdsTwo"));
                    }
                    showBanner(
                            SplashActivity.appPrefs.getNativeAdsId(),
                            binding.nativeAds.getRoot().findViewById(R.id.adsLayout),
                            binding.nativeAds.getRoot().findViewById(R.id.nativeClicked),
                            R.layout.container_google_native_custom,
                            R.layout.container_facebook_native_custom
                    );
                    counterPurchase++;
                }
                // Runs on every launch that reaches this branch, including the reset to 0; apply()
                // writes the value asynchronously.
                SharedPreferences.Editor editor = SplashActivity.appPrefs.prefs.edit();
                editor.putInt("purchasingCounter", counterPurchase);
                editor.apply();
            } else {
                binding.nativeAds.getRoot().setVisibility(View.GONE);
            }
        } else if (SplashActivity.appPrefs.isAppAds()) {
            if (SplashActivity.appPrefs.isAppOpen()) {
                if (SplashActivity.appPrefs.prefs.getBoolean("isSplashAds", false)) {
                    showInterstitialAd(this, SplashActivity.appPrefs.getOpenAdsId());
                } else {
                    loadAd(SplashActivity.appPrefs.getInterstitialAdsId());
                    showOpenAd(SplashActivity.appPrefs.getOpenAdsId());
                }
            } else {
                loadAd(SplashActivity.appPrefs.getInterstitialAdsId());
            }
            showBanner(
                    SplashActivity.appPrefs.getNativeAdsId(),
                    binding.nativeAds.getRoot().findViewById(R.id.adsLayout),
                    binding.nativeAds.getRoot().findViewById(R.id.nativeClicked),
                    R.layout.container_google_native_custom,
                    R.layout.container_facebook_native_custom
            );
        } else {
            binding.nativeAds.getRoot().setVisibility(View.GONE);
        }

        // The pager is shown only when isAppBanner is set; if appBanner is missing from
        // preferences, the adapter receives a null list.
        if (SplashActivity.appPrefs.prefs.getBoolean("isAppBanner", false)) {
            binding.bannerLayouts.setVisibility(View.VISIBLE);
            ArrayList<BannerItem> banners = null;
            if (SplashActivity.adPrefs.prefs.contains("appBanner")) {
                String json = SplashActivity.adPrefs.prefs.getString("appBanner", null);
                // appBanner holds a JSON array of BannerItem objects; Gson maps it to an array,
                // which is copied into a mutable ArrayList for the adapter.
                BannerItem[] items = new Gson().fromJson(json, BannerItem[].class);
                List<BannerItem> bannerList = CollectionsKt.listOf(Arrays.copyOf(items, items.length));
                banners = new ArrayList<>(bannerList);
            }
            BannerAdapter bannerAdapter = new BannerAdapter(this, banners);
            binding.bannerViewPager.setAdapter(bannerAdapter);
            // The scroller is bound to this activity's lifecycle. delayed is set and stop() is
            // called before scrollRunnable is posted by hand, so the first auto-scroll runs one
            // interval after launch.
            AutoScroller autoScroller = new AutoScroller(binding.bannerViewPager, getLifecycle());
            autoScroller.delayed = true;
            autoScroller.stop();
            autoScroller.handler.postDelayed(autoScroller.scrollRunnable, autoScroller.interval);
        } else {
            binding.bannerLayouts.setVisibility(View.GONE);
        }
        binding.btnTrending.setOnClickListener(this);
        binding.btnTop.setOnClickListener(this);
        binding.btnDownloads.setOnClickListener(this);
        binding.btnFavourite.setOnClickListener(this);
        binding.btnAllSkin.setOnClickListener(this);
        binding.settingButton.setOnClickListener(this);

        // getBroadcast is used with ExecutableService as the target, so the alarm delivers a
        // broadcast to that component. With the same request code and an equal intent, each launch
        // yields a matching PendingIntent, and setRepeating replaces the earlier alarm rather than
        // adding another. The first alarm fires three hours from now in elapsed time, then every
        // three hours after that, waking the device.
        Intent downloadServiceIntent = new Intent(this, ExecutableService.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 2, downloadServiceIntent, PendingIntent.FLAG_MUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 3 * AlarmManager.INTERVAL_HOUR, 3 * AlarmManager.INTERVAL_HOUR, pendingIntent);

    }

    /**
     * Overrides Back without calling super, so this activity is never finished from here;
     * ExitActivity is opened on top instead.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(MainActivity.this, ExitActivity.class);
        startActivity(intent);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        Intent mIntent;
        // The five list buttons all open CategoryActivity and differ only in the getTitle extra, a
        // localized string. settingButton opens SettingActivity with no extras, and unknown ids
        // return before startActivity.
        switch (view.getId()) {
            case R.id.btnTrending:
                mIntent = new Intent(getApplicationContext(), CategoryActivity.class);
                mIntent.putExtra("getTitle", getResources().getString(R.string.btn_str_top_trending));
                break;
            case R.id.btnTop:
                mIntent = new Intent(getApplicationContext(), CategoryActivity.class);
                mIntent.putExtra("getTitle", getResources().getString(R.string.btn_str_top_100));
                break;
            case R.id.btnDownloads:
                mIntent = new Intent(getApplicationContext(), CategoryActivity.class);
                mIntent.putExtra("getTitle", getResources().getString(R.string.btn_str_top_downloads));
                break;
            case R.id.btnFavourite:
                mIntent = new Intent(getApplicationContext(), CategoryActivity.class);
                mIntent.putExtra("getTitle", getResources().getString(R.string.btn_str_top_favourite));
                break;
            case R.id.btnAllSkin:
                mIntent = new Intent(getApplicationContext(), CategoryActivity.class);
                mIntent.putExtra("getTitle", getResources().getString(R.string.btn_str_all_skins));
                break;
            case R.id.settingButton:
                mIntent = new Intent(getApplicationContext(), SettingActivity.class);
                break;
            default:
                return;
        }
        startActivity(mIntent);
    }

}
