/*
 * Builds and queues network requests for skin data and remote app configuration through one shared
 * instance. The skin base URL and the config endpoint are decoded when that instance is
 * constructed, and appCode and appVersion are resolved from Settings at the same time. fetchSkin
 * and fetchAppInfo each get the context's request queue, route success through
 * ResponseCallbackAdapter and failure through SkinErrorListener to the same SkinCallback, replace
 * the retry policy and enqueue the request.
 */
package app.skins.core;

import android.content.Context;

import hashing.Hashes;

import retry.RetryPolicy;

import codec.Codec;
import codec.Decoder;

import app.skins.listeners.ResponseCallbackAdapter;
import db.Settings;
import checks.ArgChecks;
import net.RequestQueue;
import nettools.Volley;

public final class SkinApi {
    /**
     * Created during class initialisation, so all decoding and Settings reads happen the first
     * time the class is used.
     */
    public static SkinApi instance = new SkinApi();

    public final String skinUrl = Decoder.decode("79D6.6C8A.798D.2766.1F29.A4B2.226D.B5D6.CFD5.7A8E.F25D.558B.CF11.63ED.A19F.F4FD", "DA2C.BA97.7C09.A133.AB22.4451.4EED.1515.2BD2.1E2B.6AC4.4E97.E00A.78C1.FDF0.B471.A9B0.37CE.21DE.F718.CCB5.4585.01B9.531B", "5D61.7932.6F91.99B2.41C4.5DEA.9044.1EA2.E846.D4C4.1855.1272.4C67.0F57.26CB.6182.4DEB.01E4.8DF2.93FD.A5C3.BC90.FC73.AF29.045C.4F45.C26D.6131.0CF3.E5D9.1E25.A817.A9B0.37CE.21DE.F718.CCB5.4585.01B9.531B", "111E.CD8C.8699.5EB2.54B6.0D29.61E7.3F19.384C.4E8E.5640.F214.8344.82C3.00B5.7FBA.F41F.AF7B.57B7.24BE.AD69.5ECF.7240.910D.39BB.627A.EE91.22AA.47D5.3296.5FC9.D5C8.A9B0.37CE.21DE.F718.CCB5.4585.01B9.531B", "05B9.F5C3.403A.76A7.74D7.E50F.FDD5.FAF5.C876.F416.263A.025F.1E32.88E0.6E0C.9BAC.A9B0.37CE.21DE.F718.CCB5.4585.01B9.531B");
    // Decoded only when the stored value matches the hash of the stored package entry; otherwise "error".
    public final String appCode = ArgChecks.areEqual(Settings.read("79D6.6C8A.798D.2766.1F29.A4B2.226D.B5D6.CFD5.7A8E.F25D.558B.CF11.63ED.A19F.F4FD", ""), Hashes.hash(Settings.read("com.apps.roblox.skins", ""))) ? Codec.transform(Codec.transform(Settings.read("7037.E04E.813B.ED2E.E366.4B0B.B587.A6CD.C348.A424.20AA.31B9.94E7.3025.58C9.68B6.A9B0.37CE.21DE.F718.CCB5.4585.01B9.531B", ""))) : "error";
    /**
     * Uses the same comparison as appCode, so the two fields resolve to "error" together.
     */
    public final String appVersion = ArgChecks.areEqual(Settings.read("79D6.6C8A.798D.2766.1F29.A4B2.226D.B5D6.CFD5.7A8E.F25D.558B.CF11.63ED.A19F.F4FD", ""), Hashes.hash(Settings.read("com.apps.roblox.skins", ""))) ? Codec.transform(Codec.transform(Settings.read("379A.7276.8220.B71F.8D75.A4CA.97B0.3446.AFBD.FB0A.DECE.6FFD.BB4C.7A2B.8BDA.613C.A9B0.37CE.21DE.F718.CCB5.4585.01B9.531B", ""))) : "error";
    public final String keyEndpoint = Decoder.decode("79D6.6C8A.798D.2766.1F29.A4B2.226D.B5D6.CFD5.7A8E.F25D.558B.CF11.63ED.A19F.F4FD", "DA2C.BA97.7C09.A133.AB22.4451.4EED.1515.2BD2.1E2B.6AC4.4E97.E00A.78C1.FDF0.B471.A9B0.37CE.21DE.F718.CCB5.4585.01B9.531B", "4229.CCAE.00A2.9ED0.5CEA.C854.7712.422D.BD43.1739.1F09.FD55.DEE4.9938.873E.C76B.A9B0.37CE.21DE.F718.CCB5.4585.01B9.531B", "C183.1367.28EA.C902.2FF4.72AC.7122.42D0.BF55.EB56.1857.A57B.CAB2.8170.A298.94A7.A9B0.37CE.21DE.F718.CCB5.4585.01B9.531B", "05B9.F5C3.403A.76A7.74D7.E50F.FDD5.FAF5.C876.F416.263A.025F.1E32.88E0.6E0C.9BAC.A9B0.37CE.21DE.F718.CCB5.4585.01B9.531B");

    /**
     * Implementations receive either the raw response string or a bare error signal with no
     * details.
     */
    public interface SkinCallback {
        void onSuccess(String response);
        void onError();
    }

    public final void fetchSkin(Context context, String apiParameter, int skinId, SkinCallback callback) {
        ArgChecks.checkNotNullParameter(apiParameter, "apiParameter");

        RequestQueue queue = Volley.getQueue(context);
        // The id follows a slash, and nothing is inserted between skinUrl and apiParameter; for
        // example, apiParameter "list" and skinId 7 give skinUrl + "list/7".
        String url = skinUrl + apiParameter + "/" + skinId;

        SkinRequest skinRequest = new SkinRequest(url, new ResponseCallbackAdapter(callback), new SkinErrorListener(callback));
        // Set before add so that the queued request already carries this policy.
        skinRequest.retryPolicy = new RetryPolicy(0);

        queue.add(skinRequest);
    }

    /**
     * Posts the app code and version to keyEndpoint; the callback gets the remote config.
     */
    public final void fetchAppInfo(Context context, SkinCallback callback) {
        RequestQueue queue = Volley.getQueue(context);

        // keyEndpoint serves as the URL, and the request reads appCode and appVersion back from
        // this instance.
        AppInfoRequest appInfoRequest = new AppInfoRequest(this, keyEndpoint, new ResponseCallbackAdapter(callback), new SkinErrorListener(callback));
        appInfoRequest.retryPolicy = new RetryPolicy(0);

        queue.add(appInfoRequest);
    }
}
