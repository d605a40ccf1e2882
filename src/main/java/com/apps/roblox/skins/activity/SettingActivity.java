/*
 * Wires the settings screen. The back arrow gets its own listener, the privacy, terms and rate
 * rows each open a url read from the app preferences, and the contact row is handled here by
 * composing a mail.
 */
package com.apps.roblox.skins.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.apps.roblox.skins.R;

import databinding.ActivitySettingBinding;

import app.ads.StoreClickListener;
import app.skins.listeners.SettingBackListener;

import ui.ActivityHolder;

/**
 * Opens the privacy, terms and store pages that the remote config gave, and mails the app's
 * address.
 */
public class SettingActivity extends ActivityHolder implements View.OnClickListener {

    public ActivitySettingBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backArrow.setOnClickListener(new SettingBackListener(this));
        // Each url is read once, at creation. When a key is missing its own name is used, so an
        // absent "appPrivacy" value opens the string "appPrivacy" as the url.
        binding.privacyPolicy.setOnClickListener(new StoreClickListener(this, SplashActivity.appPrefs.prefs.getString("appPrivacy", "appPrivacy")));
        binding.termsOfUse.setOnClickListener(new StoreClickListener(this, SplashActivity.appPrefs.prefs.getString("appTerms", "appTerms")));
        binding.rateApp.setOnClickListener(new StoreClickListener(this, SplashActivity.appPrefs.prefs.getString("appStore", "appStore")));
        binding.contactUs.setOnClickListener(this);
    }

    /**
     * Composes a mail to the stored "AppEmail" address.
     */
    @Override
    public void onClick(View view) {
        // ACTION_SENDTO with a mailto uri limits the choice to mail apps; the subject is the app's
        // name.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SplashActivity.appPrefs.prefs.getString("AppEmail", "AppEmail")));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        startActivity(intent);
    }
}
