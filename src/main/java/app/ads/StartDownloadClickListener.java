/*
 * Acts both as the click handler that asks the rewarded-ad helper to show an ad and as the result
 * callback that the helper calls back. On a click it shows progress and disables the button. On a
 * result it unlocks the current skin of the download screen, saves it, hides that screen's native
 * ad and closes the dialog.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;

import com.apps.roblox.skins.activity.DownloadActivity;
import com.apps.roblox.skins.activity.SplashActivity;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.textview.MaterialTextView;

import ads.RewardedAdHelper;
import app.skins.listeners.RewardAdCallback;

/**
 * The reward dialog's watch button: shows the rewarded ad, and once it rewards, unlocks and saves
 * the skin.
 */
public final class StartDownloadClickListener implements View.OnClickListener, RewardedAdHelper.ResultCallback {

    public final RewardedAdHelper rewardHelper;
    public final CircularRevealLinearLayout premiumButton;
    public final ProgressBar rewardProgress;
    public final MaterialTextView premiumText;
    public final CircularRevealRelativeLayout rewardButton;
    public final MaterialTextView rewardText;
    public final Dialog dialog;
    public final RewardAdCallback callback;

    public StartDownloadClickListener(RewardedAdHelper rewardHelper, CircularRevealLinearLayout premiumButton,
                                      ProgressBar rewardProgress, MaterialTextView premiumText,
                                      CircularRevealRelativeLayout rewardButton, MaterialTextView rewardText,
                                      Dialog dialog, RewardAdCallback callback) {
        this.rewardHelper = rewardHelper;
        this.premiumButton = premiumButton;
        this.rewardProgress = rewardProgress;
        this.premiumText = premiumText;
        this.rewardButton = rewardButton;
        this.rewardText = rewardText;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        rewardProgress.setVisibility(View.VISIBLE);
        // Disabling the button keeps a second tap from asking for another ad while one is loading
        // or showing.
        rewardButton.setEnabled(false);
        rewardHelper.show(this);
    }

    @Override
    public void onResult(Object reward) {
        DownloadActivity activity = callback.activity;
        // The skin is unlocked before the save starts, and it is picked from the screen's list at
        // the screen's current position.
        SplashActivity.appHelper.unlockSkin(activity.mListSkin.get(activity.position).skinId);
        activity.onSaveButtonClick();
        activity.binding.nativeAds.rootView.setVisibility(View.GONE);
        // The dialog closes only after the unlock and the save have been started.
        dialog.dismiss();
    }
}
