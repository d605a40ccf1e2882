package net;

import com.android.volley.VolleyError;

/**
 * The listeners a request reports to.
 */
public interface CallbackHost {

    interface ResultListener<T> {
        void onResult(T result);
    }

    interface ErrorListener {
        void onError(VolleyError error);
    }
}
