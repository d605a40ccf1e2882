package app.skins.listeners;

import com.apps.roblox.skins.R;
import com.apps.roblox.skins.activity.SkinDownloadRunner;
import com.google.android.material.textview.MaterialTextView;

/**
 * Runs when a download finishes. It rechecks the saved state and shows the skin title with a
 * success message once the file is saved.
 */
public final class SkinDownloadCompleteRunnable
    implements
    Runnable {

    public final SkinDownloadRunner runnable;
    public final MaterialTextView titleText, descriptionText;

    public SkinDownloadCompleteRunnable(
            SkinDownloadRunner runnable,
            MaterialTextView titleText,
            MaterialTextView descriptionText
    ) {
        this.runnable = runnable;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    public void run() {
        // Queue the saved-image check before updating the texts.
        runnable.activity.new CheckSavedImageTask().execute();
        titleText.setText(runnable.activity.saveButtonLabel);
        // A failed save keeps no file, and is not told as a success.
        if (runnable.activity.savedFile != null)
            descriptionText.setText(runnable.activity.getString(R.string.download_successfully_skin));
    }
}
