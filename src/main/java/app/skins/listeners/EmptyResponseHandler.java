/*
 * Receives a skin API result and does nothing with it, on both error and success.
 */
package app.skins.listeners;

import app.skins.core.SkinApi;

public final class EmptyResponseHandler implements SkinApi.SkinCallback {

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(String response) {
    }
}
