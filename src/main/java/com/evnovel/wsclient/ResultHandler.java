package com.evnovel.wsclient;

/**
 * Receives the result of a ServiceRequest on the main thread.
 */
public abstract class ResultHandler {
    protected Object __result;

    /**
     * Runs on the main thread after __result has been set; a failed call leaves it null.
     */
    protected abstract void onServiceResult();
}
