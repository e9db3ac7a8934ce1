package com.evnovel.wsclient;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * One call of an asynchronous client: executeRequest runs on a worker thread and stores its result
 * in __result, which is then handed to the handler on the main thread. A call that fails hands on
 * a null result.
 */
public abstract class ServiceRequest {
    protected Object __result;
    private final ResultHandler handler;

    protected ServiceRequest(ResultHandler handler) {
        this.handler = handler;
    }

    public abstract void executeRequest() throws Exception;

    public void executeAsync() {
        // Bound to the main looper, so the reply reaches the main thread whichever thread started
        // the call.
        final Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            public void run() {
                try {
                    executeRequest();
                } catch (Exception e) {
                    Log.w("WSClient", "request failed: " + e);
                    // A failed call never hands on a partial value that executeRequest had already
                    // stored.
                    __result = null;
                }
                mainThread.post(new Runnable() {
                    public void run() {
                        // With no handler the call is fire-and-forget and the result is dropped.
                        if (handler != null) {
                            handler.__result = __result;
                            handler.onServiceResult();
                        }
                    }
                });
            }
        }).start();
    }
}
