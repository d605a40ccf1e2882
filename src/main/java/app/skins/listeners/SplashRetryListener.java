/*
 * Dialog confirm action that restarts the splash screen: it launches a new SplashActivity with
 * animation suppressed both by the intent flag and by overridePendingTransition(0, 0), then
 * finishes the old instance reached through the handler.
 */
package app.skins.listeners;

import android.content.Intent;
import app.ads.DialogHelper;
import com.apps.roblox.skins.activity.SplashActivity;

public final class SplashRetryListener implements DialogHelper.DialogCallback {

    public final SplashResponseHandler handler;

    public SplashRetryListener(SplashResponseHandler manager) {
        handler = manager;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(handler.activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        handler.activity.startActivity(intent);
        handler.activity.overridePendingTransition(0, 0);
        handler.activity.finish();
    }
}
