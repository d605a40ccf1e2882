package app.skins.listeners;

import com.apps.roblox.skins.activity.DownloadActivity;

/**
 * Checks again whether the skin's file is saved, so savedToGallery follows it.
 */
public final class CheckSavedImageRunnable implements Runnable {

    public final DownloadActivity activity;

    public CheckSavedImageRunnable(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.new CheckSavedImageTask().execute();
    }
}
