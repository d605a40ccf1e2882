package retry;

import com.android.volley.DefaultRetryPolicy;

/**
 * Sends a request once, with the given timeout (0: none).
 */
public final class RetryPolicy extends DefaultRetryPolicy {

    public RetryPolicy(int timeoutMs) {
        super(timeoutMs, 0, 0f);
    }
}
