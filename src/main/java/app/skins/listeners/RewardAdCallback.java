/*
 * Holds the download activity and the rewarded ad helper as one DownloadCallback, which the reward
 * dialog's buttons share. It defines no methods of its own.
 */
package app.skins.listeners;

import com.apps.roblox.skins.activity.DownloadActivity;

import ads.RewardedAdHelper;

public final class RewardAdCallback implements RewardedAdHelper.DownloadCallback {

    public final DownloadActivity activity;
    public final RewardedAdHelper rewardHelper;

    public RewardAdCallback(
        DownloadActivity activity,
        RewardedAdHelper rewardHelper
    ) {
        this.activity = activity;
        this.rewardHelper = rewardHelper;
    }
}
