package app.skins.listeners;

import android.view.View;

import com.apps.roblox.skins.R;
import com.apps.roblox.skins.activity.DownloadActivity;
import com.apps.roblox.skins.activity.SplashActivity;

/**
 * Toggles the like state of the skin at activity.position. It updates the stored liked set, the
 * button icon and the server via likeSkin, then stores the outcome in autoSaveEnabled.
 */
public final class LikeToggleListener implements View.OnClickListener {

    public final DownloadActivity activity;

    public LikeToggleListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Assigned on every path below and copied into autoSaveEnabled at the end. This tap's
        // outcome decides which inner branch the next tap takes.
        boolean likeResponse;

        // Check if the skin at the current position is not already in the likedSkinIds set
        if (!activity.likedSkinIds.contains(activity.mListSkin.get(activity.position).skinId)) {
            // Mark the skin as liked
            SplashActivity.appHelper.addLikedSkin(
                    activity.mListSkin.get(activity.position).skinId
            );
            activity.binding.iconLike.setImageResource(R.drawable.like);
            // Re-read the liked set after every add or remove so the contains checks below see the
            // stored state, not an older copy.
            activity.likedSkinIds = SplashActivity.appHelper.getLikedSkins();

            // Perform the like action
            activity.likeSkin(
                    activity.mListSkin.get(activity.position).skinId,
                    "Like"
            );

            // Undo the like while the flag is not set and the store did not keep it
            if (
                    !activity.autoSaveEnabled
                            && !activity.likedSkinIds.contains(
                                    activity.mListSkin.get(activity.position).skinId
                            )
            ) {
                SplashActivity.appHelper.removeLikedSkin(
                        activity.mListSkin.get(activity.position).skinId
                );
                activity.binding.iconLike.setImageResource(R.drawable.dislike);
                activity.likedSkinIds = SplashActivity.appHelper.getLikedSkins();
                likeResponse = true;
            } else {
                likeResponse = false;
            }
        } else {
            // Mark the skin as not liked
            SplashActivity.appHelper.removeLikedSkin(
                    activity.mListSkin.get(activity.position).skinId
            );
            // Local state and the icon change before likeSkin reports the unlike.
            activity.binding.iconLike.setImageResource(R.drawable.dislike);
            activity.likedSkinIds = SplashActivity.appHelper.getLikedSkins();

            // Perform the unlike action
            activity.likeSkin(
                    activity.mListSkin.get(activity.position).skinId,
                    "Unlike"
            );

            // Restore the like while the flag is set
            if (
                    activity.autoSaveEnabled
                            && activity.likedSkinIds.contains(
                                    activity.mListSkin.get(activity.position).skinId
                            )
            ) {
                SplashActivity.appHelper.addLikedSkin(
                        activity.mListSkin.get(activity.position).skinId
                );
                activity.binding.iconLike.setImageResource(R.drawable.like);
                activity.likedSkinIds = SplashActivity.appHelper.getLikedSkins();
                likeResponse = false;
            } else {
                likeResponse = true;
            }
        }

        // Set the autoSave flag
        activity.autoSaveEnabled = likeResponse;
    }
}
