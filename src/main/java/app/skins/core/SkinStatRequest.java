/*
 * A string request that posts a skin id along with the auth value, using the same parameters as
 * SkinIdRequest.
 */
package app.skins.core;

import java.util.HashMap;
import java.util.Map;

import net.CallbackHost;
import nettools.StringRequest;

public final class SkinStatRequest extends StringRequest {

    public final String skinId;

    public SkinStatRequest(String skinId, String url, CallbackHost.ResultListener<String> listener, CallbackHost.ErrorListener errorListener) {
        super(url, listener, errorListener);
        this.skinId = skinId;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // A null id is sent as the text "null" instead of causing a failure.
        params.put("skin_id", String.valueOf(skinId));
        params.put("api_auth", "API_AUTH_PLACEHOLDER");
        return params;
    }
}
