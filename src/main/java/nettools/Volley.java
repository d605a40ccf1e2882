package nettools;

import android.content.Context;

import net.RequestQueue;

/**
 * Hands out the one request queue the app shares.
 */
public final class Volley {

    public static RequestQueue queue;

    public static synchronized RequestQueue getQueue(Context context) {
        if (queue == null) {
            queue = new RequestQueue(com.android.volley.toolbox.Volley.newRequestQueue(context.getApplicationContext()));
        }
        return queue;
    }
}
