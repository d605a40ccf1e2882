/*
 * A string request that posts a device string and token along with the auth value and app code.
 * Both of its listeners wrap a NoOpResponseHandler, so no caller receives the result or the error.
 */
package app.skins.core;

import java.util.HashMap;
import java.util.Map;

import app.skins.listeners.NoOpResponseHandler;
import app.skins.listeners.ResponseCallbackAdapter;
import nettools.StringRequest;

public final class DeviceTokenRequest extends StringRequest {

    public final SkinApi apiClient;
    public final String deviceString;
    public final String tokenString;

    public DeviceTokenRequest(SkinApi apiClient, String deviceString, String tokenString, String url) {
        // The listeners are fixed here rather than passed in, unlike the other request types.
        super(url, new ResponseCallbackAdapter(new NoOpResponseHandler()), new SkinErrorListener(new NoOpResponseHandler()));
        this.apiClient = apiClient;
        this.deviceString = deviceString;
        this.tokenString = tokenString;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("api_auth", "API_AUTH_PLACEHOLDER");
        params.put("app_code", apiClient.appCode);
        // The device and token strings are put into the map unchecked, so a null passes through as
        // null.
        params.put("device_string", deviceString);
        params.put("token_string", tokenString);
        return params;
    }
}
