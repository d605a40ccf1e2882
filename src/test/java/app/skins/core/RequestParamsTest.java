/*
 * Checks the form parameters that each request class posts, building each request the way the app
 * builds it. Robolectric supplies the Android classes that Volley requests need. The listeners do
 * nothing, because only getParams and getMethod are read and no request is ever sent.
 */
package app.skins.core;

import static org.junit.Assert.*;

import app.skins.listeners.NoOpResponseHandler;
import app.skins.listeners.ResponseCallbackAdapter;
import com.android.volley.Request;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The parameters each request posts, built as the app builds it. */
@RunWith(RobolectricTestRunner.class)
public class RequestParamsTest {
    /**
     * The api_auth value that every skin request is expected to post.
     */
    private static final String AUTH = "API_AUTH_PLACEHOLDER";
    private final ResponseCallbackAdapter ok = new ResponseCallbackAdapter(new NoOpResponseHandler());
    private final SkinErrorListener err = new SkinErrorListener(new NoOpResponseHandler());
    /**
     * The shared SkinApi instance provides the endpoints and the auth that the requests use.
     */
    private final SkinApi api = SkinApi.instance;

    @Test
    public void appInfoPostsTheFailedCheckAsError() {
        AppInfoRequest request = new AppInfoRequest(api, api.keyEndpoint, ok, err);
        // With no app check passed, app_code and app_version are both posted as "error".
        assertEquals(Map.of("app_code", "error", "app_version", "error"), request.getParams());
        assertEquals(Request.Method.POST, request.getMethod());
    }

    @Test
    public void skinRequestsPostTheirFieldsWithTheAuth() {
        assertEquals(Map.of("api_auth", AUTH, "app_code", "error", "device_string", "d", "token_string", "t"),
                new DeviceTokenRequest(api, "d", "t", api.keyEndpoint).getParams());
        assertEquals(Map.of("search_name", "red", "api_auth", AUTH),
                new SearchRequest("red", api.skinUrl + "/search-skin-data", ok, err).getParams());
        assertEquals(Map.of("skin_id", "7", "api_auth", AUTH),
                new SkinIdRequest("7", api.skinUrl + "/download-skin-data", ok, err).getParams());
        assertEquals(Map.of("skin_id", "7", "skin_likes", "8", "api_auth", AUTH),
                new SkinLikeRequest(7, "8", api.skinUrl + "/like-skin-data", ok, err).getParams());
        // A request with only a URL still posts the auth.
        assertEquals(Map.of("api_auth", AUTH), new SkinRequest(api.skinUrl + "/top/7", ok, err).getParams());
        assertEquals(Map.of("skin_id", "7", "api_auth", AUTH),
                new SkinStatRequest("7", api.skinUrl + "/view-skin-data", ok, err).getParams());
    }

    @Test
    public void searchWithoutANameFailsWhenTheParametersAreBuilt() {
        SearchRequest request = new SearchRequest(null, api.skinUrl + "/search-skin-data", ok, err);
        // The parameters are built only when getParams is called, so a null search name throws
        // there rather than in the constructor.
        assertThrows(NullPointerException.class, request::getParams);
    }
}
