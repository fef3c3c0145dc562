/*
 * Stand-in for the ad SDK core, written for this project: loads answer "no ad", and nothing is sent
 * to the SDK's servers. Only the members this app's ad code uses.
 */
package com.adsdk.core.data;

import com.adsdk.core.http.HttpCallback;
import com.adsdk.core.http.HttpClient;
import com.welvaria.show.callback.OnHudongAdCallBack;

/** Answer to the interactive-ad request, handed to the app's callback. */
public class InteractionCallbackWrapper implements HttpCallback {
    private final OnHudongAdCallBack callback;

    public InteractionCallbackWrapper(InteractionAdParams params, OnHudongAdCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onError(int code, String msg) {
        if (callback != null) {
            callback.onAdError("Quads", String.valueOf(code), msg);
        }
    }

    /** The stand-in has no interactive ad to show, so an answer counts as "no ad". */
    @Override
    public void onSuccess(Object data) {
        onError(HttpClient.NO_AD, HttpClient.NO_AD_MESSAGE);
    }
}
