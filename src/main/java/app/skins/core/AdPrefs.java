/*
 * Reads ad ids and app-mode flags from the private preference file "prefFile". Each getter reads
 * one key and supplies its own fallback, and nothing in this class writes to the file.
 */
package app.skins.core;

import android.content.Context;
import android.content.SharedPreferences;

import checks.ArgChecks;

public final class AdPrefs {

    public final SharedPreferences prefs;

    public AdPrefs(Context context) {
        // Fails fast on a null context before the preferences are opened.
        ArgChecks.checkNotNullParameter(context, "context");
        this.prefs = context.getSharedPreferences("prefFile", Context.MODE_PRIVATE);
    }

    /**
     * Returns a boxed Boolean autoboxed from a primitive read, so it is never null.
     */
    public final Boolean isPermissionChecked() {
        return this.prefs.getBoolean("checkedPermission", false);
    }

    public final String getNativeAdsId() {
        // Each id getter falls back to its own key name when that key has never been stored.
        return this.prefs.getString("nativeAdsThree", "nativeAdsThree");
    }

    public final String getInterstitialAdsId() {
        return this.prefs.getString("interstitialAdsThree", "interstitialAdsThree");
    }

    public final String getOpenAdsId() {
        return this.prefs.getString("openAdsOne", "openAdsOne");
    }

    public final boolean isAppAds() {
        return this.prefs.getBoolean("isAppAds", false);
    }

    public final boolean isAppSubscription() {
        return this.prefs.getBoolean("isAppSubscription", false);
    }

    public final boolean isAppOpen() {
        return this.prefs.getBoolean("isAppOpen", false);
    }
}
