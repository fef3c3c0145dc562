/*
 * Stand-in for the ad SDK core, written for this project: loads answer "no ad", and nothing is sent
 * to the SDK's servers. Only the members this app's ad code uses.
 */
package com.adsdk.core.data;

import com.adsdk.core.http.HttpCallback;

/** Answer to a third-party splash request, handed to the fetch callback (never an ad here). */
public class SplashResponseHandler implements HttpCallback {
    private final HttpCallback fetchCallback;

    public SplashResponseHandler(ApiCrypto apiCrypto, HttpCallback fetchCallback) {
        this.fetchCallback = fetchCallback;
    }

    @Override
    public void onError(int code, String msg) {
        fetchCallback.onError(code, msg);
    }

    @Override
    public void onSuccess(Object data) {
        fetchCallback.onSuccess(data);
    }
}
