/*
 * Adapts one held object to three callback interfaces, casting it to whatever the called method
 * needs. onResult treats it as a SkinCallback and passes the response on as a String success.
 * onComplete treats it as a CountDownLatch, counts it down once and returns null.
 */
package app.skins.listeners;

import java.util.concurrent.CountDownLatch;

import ads.RewardedAdHelper;
import app.skins.core.SkinApi;
import net.CallbackHost;
import tasks.TaskCallback;
import tasks.TaskContext;

public final class ResponseCallbackAdapter
    implements
        RewardedAdHelper.ResultCallback,
        CallbackHost.ResultListener,
        TaskCallback {

    /**
     * Its real type must match the callback actually invoked, or the cast throws
     * ClassCastException.
     */
    public final Object handler;

    public ResponseCallbackAdapter(Object handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(Object response) {
        SkinApi.SkinCallback responseHandler = (SkinApi.SkinCallback) handler;
        responseHandler.onSuccess((String) response);
    }

    @Override
    public Object onComplete(TaskContext context) {
        CountDownLatch responseLatch = (CountDownLatch) handler;
        responseLatch.countDown();

        return null;
    }
}
