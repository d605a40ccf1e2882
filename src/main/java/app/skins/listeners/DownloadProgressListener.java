/*
 * Handles the click that either shares an already-saved image or starts a fresh download attempt.
 * For an unsaved image, it resets the activity's retry counter and shows the progress bar. It then
 * runs the bar from 100 down to 0 over five seconds and starts a SkinDownloadRunner that is given
 * the same views.
 */
package app.skins.listeners;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import com.apps.roblox.skins.activity.DownloadActivity;
import com.apps.roblox.skins.activity.SkinDownloadRunner;
import com.google.android.material.textview.MaterialTextView;

public final class DownloadProgressListener implements View.OnClickListener {

    public final DownloadActivity activity;
    public final ProgressBar progressBar;
    public final MaterialTextView titleText;
    public final MaterialTextView descriptionText;

    public DownloadProgressListener(
        DownloadActivity activity,
        ProgressBar progressBar,
        MaterialTextView titleText,
        MaterialTextView descriptionText
    ) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    public void onClick(View v) {
        if (activity.savedToGallery) {
            activity.shareSavedImage();
        } else {

            // Set back to 5 on every click, so each new attempt starts from the same count.
            activity.maxRetries = 5;

            progressBar.setVisibility(View.VISIBLE);

            // The bar falls linearly, 20 points per second: after 2.5 seconds it reads 50.
            ObjectAnimator mAnimator = ObjectAnimator
                .ofInt(
                    progressBar,
                    "progress",
                    100,
                    0
                );
            mAnimator.setDuration(5000);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.start();

            SkinDownloadRunner mRunnable = new SkinDownloadRunner(
                activity,
                titleText,
                progressBar,
                descriptionText
            );

            // Starting the animator does not block, so the runner starts while the bar is still
            // counting down.
            mRunnable.start();
        }
    }
}
