// Stand-in for the ad library's Application (no ad network here): the app-open ad only logs.
package app.ads;

import android.app.Application;
import android.util.Log;

import com.lib.master.ads.oads.ADGOPEN;

public class AdsApplication extends Application {

    public static ADGOPEN openAd = new ADGOPEN();

    public void showAppOpenAd(String openId) {
        Log.i(AdActivity.TAG, "app open " + openId);
    }
}
