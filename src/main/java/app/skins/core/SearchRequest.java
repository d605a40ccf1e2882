/*
 * A string request that posts a search name along with the auth value.
 */
package app.skins.core;

import java.util.HashMap;
import java.util.Map;

import checks.ArgChecks;
import net.CallbackHost;
import nettools.StringRequest;

public final class SearchRequest extends StringRequest {

    public final String searchName;

    public SearchRequest(String searchName, String url, CallbackHost.ResultListener<String> listener, CallbackHost.ErrorListener errorListener) {
        super(url, listener, errorListener);
        this.searchName = searchName;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        String name = searchName;
        // The null check runs only when getParams is called, not in the constructor, so a null
        // name goes unnoticed until the parameters are built.
        ArgChecks.checkNotNull(name);
        params.put("search_name", name);

        params.put("api_auth", "API_AUTH_PLACEHOLDER");
        return params;
    }
}
