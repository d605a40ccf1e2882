/*
 * Handles the splash screen's config request: a non-empty reply goes to parseConfig, while an
 * empty reply or a failure shows a no-response dialog. Its button starts a new SplashActivity
 * without animation and finishes the current one, giving the user a retry from a fresh screen.
 */
package app.skins.listeners;

import android.content.Intent;
import app.ads.DialogHelper;
import app.skins.core.SkinApi;
import com.apps.roblox.skins.R;
import com.apps.roblox.skins.activity.SplashActivity;

public final class SplashResponseHandler implements SkinApi.SkinCallback {

    public final SplashActivity activity;

    public SplashResponseHandler(SplashActivity contextActivity) {
        activity = contextActivity;
    }

    @Override
    public void onSuccess(String response) {
        // Only the exact empty string takes the dialog path; a whitespace-only reply still reaches
        // parseConfig, and a null response would throw here.
        if (!response.equals("")) {
            activity.parseConfig(response);
        } else {
            DialogHelper dialogHelper = new DialogHelper();
            dialogHelper.show(
                activity,
                activity.getString(R.string.no_response_title),
                activity.getString(R.string.no_response_description),
                activity.getString(R.string.no_response_btn),
                new DialogHelper.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        // Same restart as SplashRetryListener: a new SplashActivity, no transition
                        // animation, then this instance finishes so only the new one remains.
                        Intent intent = new Intent(activity, SplashActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(0, 0);
                        activity.finish();
                    }
                });
        }
    }

    @Override
    public void onError() {
        // Failure goes straight to the dialog, with SplashRetryListener holding this handler to
        // reach the activity.
        DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.show(
            activity,
            activity.getString(R.string.no_response_title),
            activity.getString(R.string.no_response_description),
            activity.getString(R.string.no_response_btn),
            new SplashRetryListener(this));
    }
}
