package app.skins.listeners;

import android.view.View;
import com.apps.roblox.skins.activity.DownloadActivity;

public final class DownloadDismissListener implements View.OnClickListener {

    public final DownloadActivity activity;

    public DownloadDismissListener(DownloadActivity contextActivity) {
        activity = contextActivity;
    }

    @Override
    public void onClick(View v) {
        // Only closes the dialog and leaves the activity open. dialog must be non-null.
        activity.dialog.dismiss();
    }
}
