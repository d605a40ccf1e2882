/*
 * Takes a skin API callback and ignores it entirely, whether the call failed or succeeded.
 */
package app.skins.listeners;

import app.skins.core.SkinApi;

public final class NoOpResponseHandler implements SkinApi.SkinCallback {

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(String response) {
    }
}
