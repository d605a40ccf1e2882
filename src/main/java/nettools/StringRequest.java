package nettools;

import com.android.volley.RetryPolicy;

import net.CallbackHost;

/**
 * A form POST whose body is getParams() and whose answer is text.
 */
public class StringRequest extends com.android.volley.toolbox.StringRequest {

    /**
     * Used instead of Volley's default policy when set.
     */
    public RetryPolicy retryPolicy;

    public StringRequest(String url, CallbackHost.ResultListener<String> listener, CallbackHost.ErrorListener errorListener) {
        super(Method.POST, url, listener::onResult, errorListener::onError);
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return retryPolicy != null ? retryPolicy : super.getRetryPolicy();
    }
}
