/*
 * Stand-in for the ad SDK core, written for this project: loads answer "no ad", and nothing is sent
 * to the SDK's servers. Only the members this app's ad code uses.
 */
package com.adsdk.core.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands an OkHttp call's outcome to an {@link HttpCallback} on the main thread. The stand-in client
 * fails every call, so the answer is "no ad".
 */
public class HttpCallbackWrapper implements Callback {
    private final HttpClient httpClient;
    private final HttpCallback callback;

    public HttpCallbackWrapper(HttpClient httpClient, HttpCallback callback) {
        this.httpClient = httpClient;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        httpClient.answerNoAd(callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        response.close();
        httpClient.answerNoAd(callback);
    }
}
