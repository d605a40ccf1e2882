/*
 * A string request that posts a skin id and a like value along with the auth value.
 */
package app.skins.core;

import java.util.HashMap;
import java.util.Map;

import net.CallbackHost;
import nettools.StringRequest;

public final class SkinLikeRequest extends StringRequest {

    public final Integer skinId;
    public final String skinLikes;

    public SkinLikeRequest(Integer skinId, String skinLikes, String url, CallbackHost.ResultListener<String> listener, CallbackHost.ErrorListener errorListener) {
        super(url, listener, errorListener);
        this.skinId = skinId;
        this.skinLikes = skinLikes;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // An id of 42 is sent as "42", and a null Integer is sent as the text "null".
        params.put("skin_id", String.valueOf(skinId));
        // skinLikes goes in as is, so a null value stays null in the map.
        params.put("skin_likes", skinLikes);
        params.put("api_auth", "API_AUTH_PLACEHOLDER");
        return params;
    }
}
