/*
 * A string request whose only form parameter is the auth value; SkinApi.fetchSkin puts the skin
 * selection in the URL instead.
 */
package app.skins.core;

import java.util.HashMap;
import java.util.Map;

import net.CallbackHost;
import nettools.StringRequest;

public final class SkinRequest extends StringRequest {

    public SkinRequest(String url, CallbackHost.ResultListener<String> listener, CallbackHost.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("api_auth", "API_AUTH_PLACEHOLDER");
        return params;
    }
}
