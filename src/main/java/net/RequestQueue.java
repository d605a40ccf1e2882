/*
 * Wraps Volley's request queue in a thin class; add hands each request straight to that queue.
 */
package net;

import com.android.volley.Request;

/**
 * The app's request queue, over Volley's.
 */
public final class RequestQueue {

    public final com.android.volley.RequestQueue queue;

    public RequestQueue(com.android.volley.RequestQueue queue) {
        this.queue = queue;
    }

    /**
     * Passes the request to Volley unchanged; Volley then runs it and delivers its result.
     */
    public final void add(Request<?> request) {
        queue.add(request);
    }
}
