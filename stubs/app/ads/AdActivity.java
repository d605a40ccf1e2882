// Stand-in for the ad library's screen base (no ad network here): each call logs, under the tag
// "Ads", what it was asked to show.
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import ui.ActivityHolder;

public class AdActivity extends ActivityHolder {

    public static final String TAG = "Ads";

    public void loadAd(String interstitialId) {
        Log.i(TAG, "interstitial " + interstitialId);
    }

    public void showBanner(String nativeId, FrameLayout adsLayout, FrameLayout nativeClicked, int googleLayout, int facebookLayout) {
        Log.i(TAG, "native " + nativeId);
    }

    public void showOpenAd(String openId) {
        Log.i(TAG, "open " + openId);
    }

    public void showInterstitialAd(Activity activity, String interstitialId) {
        Log.i(TAG, "interstitial now " + interstitialId);
    }
}
