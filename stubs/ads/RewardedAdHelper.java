// Stand-in for the ad library's rewarded ad (no ad network here): showing the ad logs it and
// reports the reward at once.
package ads;

import android.app.Activity;
import android.util.Log;

public final class RewardedAdHelper {

    public interface ResultCallback {
        void onResult(Object reward);
    }

    public interface DownloadCallback {
    }

    public final Activity activity;
    public final String adId;

    public RewardedAdHelper(Activity activity, String adId) {
        this.activity = activity;
        this.adId = adId;
    }

    public void show(ResultCallback callback) {
        Log.i("Ads", "rewarded " + adId);
        callback.onResult(adId);
    }
}
