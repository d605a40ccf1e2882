/*
 * Click handler that hands a button tap on the download screen to that activity's own back-press
 * handling, as pressing back would.
 */
package app.skins.listeners;

import android.view.View;
import com.apps.roblox.skins.activity.DownloadActivity;

public final class DownloadBackListener implements View.OnClickListener {

    public final DownloadActivity activity;

    public DownloadBackListener(DownloadActivity contextActivity) {
        activity = contextActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
