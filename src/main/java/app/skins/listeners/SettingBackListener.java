/*
 * Click handler that hands a button tap on the settings screen to that activity's back-press
 * handling, as pressing back would.
 */
package app.skins.listeners;

import android.view.View;
import com.apps.roblox.skins.activity.SettingActivity;

public final class SettingBackListener implements View.OnClickListener {

    public final SettingActivity activity;

    public SettingBackListener(SettingActivity contextActivity) {
        activity = contextActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
