package app.skins.core;

import com.android.volley.VolleyError;

import net.CallbackHost;

/**
 * Tells the callback that a request failed; the error itself is not passed on.
 */
public final class SkinErrorListener implements CallbackHost.ErrorListener {

    public final SkinApi.SkinCallback callback;

    public SkinErrorListener(SkinApi.SkinCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(VolleyError error) {
        callback.onError();
    }
}
