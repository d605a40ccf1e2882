/*
 * Leaves the splash screen for the next one: MainActivity once the stored preference says
 * permissions were checked, otherwise StartActivity with no animation. The splash activity
 * finishes in both cases, so back does not return to it.
 */
package app.skins.listeners;

import android.content.Intent;
import com.apps.roblox.skins.activity.MainActivity;
import com.apps.roblox.skins.activity.SplashActivity;
import com.apps.roblox.skins.activity.StartActivity;

public final class SplashRunnable implements Runnable {

    public final SplashActivity activity;

    public SplashRunnable(SplashActivity contextActivity) {
        activity = contextActivity;
    }

    @Override
    public void run() {
        if (SplashActivity.appPrefs.isPermissionChecked()) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        } else {
            Intent intent = new Intent(activity, StartActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        }
        activity.finish();
    }
}
