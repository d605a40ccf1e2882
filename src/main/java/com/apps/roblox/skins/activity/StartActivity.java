package com.apps.roblox.skins.activity;

import android.os.Bundle;

import databinding.ActivityStartBinding;

import app.skins.listeners.DispatchingClickListener;

import ui.ActivityHolder;

/**
 * The first screen of a new user; its button leads to the permission screen.
 */
public class StartActivity extends ActivityHolder {

    public ActivityStartBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnStart.setOnClickListener(new DispatchingClickListener(this, 0));
    }
}
