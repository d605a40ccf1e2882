/*
 * Decides what the download button does for the skin at the activity's current position. The
 * choice depends on whether the image is already saved, whether the skin is typed Free, whether
 * the user has purchased, and whether ads are on. A paid skin for a non-purchaser with ads on gets
 * a reward dialog instead of a save. Otherwise the skin is unlocked by id when not purchased,
 * saved through the activity, and the native ad panel is hidden. A free skin for a non-purchaser
 * with ads on goes to the activity's download dialog.
 */
package app.skins.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ProgressBar;

import app.ads.CancelClickListener;
import app.ads.PurchaseClickListener;
import ads.RewardedAdHelper;
import app.ads.StartDownloadClickListener;

import com.apps.roblox.skins.R;
import com.apps.roblox.skins.activity.DownloadActivity;
import com.apps.roblox.skins.activity.SplashActivity;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class DownloadClickListener implements View.OnClickListener {

    public final DownloadActivity activity;

    public DownloadClickListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Get the position of the current download
        final int mBtnPosition = activity.position;

        // Check if the image has been saved
        activity.new CheckSavedImageTask().execute();

        // When the image is already saved, every branch below is skipped. The click then only
        // calls onSaveButtonClick at the end, and the ad panel stays as it is.
        if (!activity.savedToGallery) {
            // Check if the current skin is not free
            if (!activity
                .mListSkin.get(mBtnPosition).skinType
                    .trim()
                    .equalsIgnoreCase("Free")
            ) {

                // Check if the user is not subscribed
                if (!SplashActivity.adPrefs.isPurchasing()) {

                    // Offer a rewarded ad while ads are enabled
                    if (SplashActivity.appPrefs.isAppAds()) {
                        // Returns without saving or hiding the ad panel; in this case the dialog
                        // is the only effect of the click.
                        showRewardDialog();
                        return;
                    }

                    // Reached only for a paid skin with ads off and no purchase. The skin id text
                    // must parse as an int, or parseInt throws NumberFormatException before the
                    // save.
                    SplashActivity.appHelper.unlockSkin(
                            Integer.parseInt(
                                    activity
                                    .skinIdText
                            )
                    );
                }

                // Purchasers of a paid skin come straight here, skipping both the dialog and the
                // unlock.
                activity.onSaveButtonClick();

                // Returns so the shared save at the end does not run a second time for this skin.
                activity.binding.nativeAds.rootView.setVisibility(View.GONE);
                return;

            }

            // Check if ads are enabled
            if (SplashActivity.appPrefs.isAppAds()) {
                // Check if the user is not subscribed
                if (!SplashActivity.adPrefs.isPurchasing()) {
                    // Example: a skin typed " free " counts as Free after trim and the
                    // case-insensitive match. For a non-purchaser with ads on, it opens this
                    // dialog rather than the reward dialog.
                    activity.showDownloadDialog();
                    return;
                }
                activity.onSaveButtonClick();

                activity.binding.nativeAds.rootView.setVisibility(View.GONE);
                return;
            }

            // A free skin with ads off has its panel hidden here, and its save happens in the
            // shared call below.
            activity.binding.nativeAds.rootView.setVisibility(View.GONE);
        }
        // Save the image to gallery
        activity.onSaveButtonClick();
    }

    /**
     * Builds and shows a dialog that offers a rewarded video, and a premium button when
     * subscriptions are enabled.
     */
    private void showRewardDialog() {
        // The ad unit id is read from preferences under rewardsAdsOne. When unset, it falls back
        // to that same key text.
        RewardedAdHelper rewardHelper = new RewardedAdHelper(
                activity,
                SplashActivity.appPrefs.prefs.getString("rewardsAdsOne", "rewardsAdsOne")
        );
        boolean premiumEnabled = SplashActivity.appPrefs.isAppSubscription();
        // One helper and one callback are handed to the purchase, reward and cancel listeners, so
        // all three buttons work with the same objects.
        RewardAdCallback downloadCallbackHandler = new RewardAdCallback(activity, rewardHelper);

        Dialog rewardDialog = new Dialog(activity);
        // A transparent window background lets the layout's own shape show in place of the default
        // dialog frame.
        rewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Back presses and outside taps can't dismiss it, so it closes only through its buttons'
        // listeners.
        rewardDialog.setCancelable(false);
        rewardDialog.setContentView(R.layout.dialog_reward);

        ShapeableImageView closeButton = rewardDialog.findViewById(R.id.closeNow);
        ShapeableImageView dialogIcon = rewardDialog.findViewById(R.id.dialogImage);
        MaterialTextView dialogTitle = rewardDialog.findViewById(R.id.dialogTitle);
        MaterialTextView dialogMessage = rewardDialog.findViewById(R.id.dialogDescription);
        CircularRevealLinearLayout premiumButtonContainer = rewardDialog.findViewById(R.id.btnPremium);
        CircularRevealRelativeLayout rewardButtonContainer = rewardDialog.findViewById(R.id.btnRewarded);
        ProgressBar rewardProgress = rewardDialog.findViewById(R.id.rewardProgress);
        MaterialTextView rewardButtonText = rewardDialog.findViewById(R.id.txtRewardTitle);
        MaterialTextView premiumButtonText = rewardDialog.findViewById(R.id.txtRewardDescription);

        dialogIcon.setBackgroundResource(R.mipmap.ic_launcher_round);
        dialogTitle.setText("Unlock Premium");
        premiumButtonText.setText("Watch Video ad to Download for Free.");
        dialogMessage.setText("Watch Video ad to Download for Free.");
        // With subscriptions off, the premium button is hidden and never gets a listener.
        if (!premiumEnabled) {
            premiumButtonContainer.setVisibility(View.GONE);
        } else {
            premiumButtonContainer.setOnClickListener(new PurchaseClickListener(downloadCallbackHandler, rewardDialog));
        }
        // The reward listener receives the premium container, progress bar, both button texts and
        // the dialog, which are the views it may change.
        rewardButtonContainer.setOnClickListener(new StartDownloadClickListener(rewardHelper, premiumButtonContainer, rewardProgress, premiumButtonText, rewardButtonContainer, rewardButtonText, rewardDialog, downloadCallbackHandler));
        closeButton.setOnClickListener(new CancelClickListener(rewardHelper, rewardDialog));
        rewardDialog.show();
    }
}
