/*
 * A string request that posts a skin id along with the auth value.
 */
package app.skins.core;

import java.util.HashMap;
import java.util.Map;

import net.CallbackHost;
import nettools.StringRequest;

public final class SkinIdRequest extends StringRequest {

    public final String skinId;

    public SkinIdRequest(String skinId, String url, CallbackHost.ResultListener<String> listener, CallbackHost.ErrorListener errorListener) {
        super(url, listener, errorListener);
        this.skinId = skinId;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Since skinId is a String, String.valueOf returns it unchanged, except that null becomes
        // the text "null" rather than throwing.
        params.put("skin_id", String.valueOf(skinId));
        params.put("api_auth", "API_AUTH_PLACEHOLDER");
        return params;
    }
}
