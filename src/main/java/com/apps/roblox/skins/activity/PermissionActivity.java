/*
 * Inflates the permission screen, hands its button to a click listener built with this activity,
 * and requests write access to external storage under request code 1. Whatever the answer is, it
 * is saved to the app preferences. Only a grant starts the home screen; a refusal leaves this
 * screen open.
 */
package com.apps.roblox.skins.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import databinding.ActivityPermissionBinding;

import app.skins.listeners.ActionClickListener;

import ui.ActivityHolder;

/**
 * Asks for the storage permission that saving skins needs. The answer is stored as
 * "checkedPermission"; a grant opens the home screen.
 */
public class PermissionActivity extends ActivityHolder {

    public static final int STORAGE_REQUEST = 1;

    public ActivityPermissionBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnPermission.setOnClickListener(new ActionClickListener(this, 0));
    }

    public final void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read. An empty array, as when the request is interrupted,
        // counts as refused.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        SplashActivity.appPrefs.prefs.edit().putBoolean("checkedPermission", granted).apply();
        if (granted) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }
}
