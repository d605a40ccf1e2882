/*
 * Forwards a click to the held InfoActivity's back handling, so the button acts like the system
 * back key.
 */
package app.skins.listeners;

import android.view.View;

import com.apps.roblox.skins.activity.InfoActivity;

public final class BackClickListener implements View.OnClickListener {

    public final InfoActivity activity;

    public BackClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
