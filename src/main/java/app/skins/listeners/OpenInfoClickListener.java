/*
 * On every click, starts InfoActivity from the held DownloadActivity, which serves both as the
 * intent's context and as the starter.
 */
package app.skins.listeners;

import android.content.Intent;
import android.view.View;

import com.apps.roblox.skins.activity.DownloadActivity;
import com.apps.roblox.skins.activity.InfoActivity;

public final class OpenInfoClickListener implements View.OnClickListener {

    public final DownloadActivity activity;

    public OpenInfoClickListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, InfoActivity.class));
    }
}
