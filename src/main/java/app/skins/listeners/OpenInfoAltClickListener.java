/*
 * Opens InfoActivity on each click, using the held DownloadActivity both as the intent's context
 * and as the activity that starts it.
 */
package app.skins.listeners;

import android.content.Intent;
import android.view.View;

import com.apps.roblox.skins.activity.DownloadActivity;
import com.apps.roblox.skins.activity.InfoActivity;

public final class OpenInfoAltClickListener implements View.OnClickListener {

    public final DownloadActivity activity;

    public OpenInfoAltClickListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, InfoActivity.class));
    }
}
