/*
 * Closes the reward dialog on a click and does nothing else, so no ad is shown and nothing is
 * unlocked.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import ads.RewardedAdHelper;

/**
 * The reward dialog's close button.
 */
public final class CancelClickListener implements View.OnClickListener {

    public final RewardedAdHelper rewardHelper;
    public final Dialog dialog;

    public CancelClickListener(RewardedAdHelper rewardHelper, Dialog dialog) {
        this.rewardHelper = rewardHelper;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
