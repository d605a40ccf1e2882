/*
 * A string request whose form parameters are the app code and version, taken from a SkinApi;
 * SkinApi.fetchAppInfo builds it against keyEndpoint.
 */
package app.skins.core;

import java.util.HashMap;
import java.util.Map;

import net.CallbackHost;
import nettools.StringRequest;

public final class AppInfoRequest extends StringRequest {

    public final SkinApi apiClient;

    public AppInfoRequest(SkinApi apiClient, String url, CallbackHost.ResultListener<String> listener, CallbackHost.ErrorListener errorListener) {
        super(url, listener, errorListener);
        this.apiClient = apiClient;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> appInfo = new HashMap<>();
        // Read from the client each time getParams runs; either value is "error" when SkinApi's
        // settings comparison failed.
        appInfo.put("app_code", apiClient.appCode);
        appInfo.put("app_version", apiClient.appVersion);
        return appInfo;
    }
}
