/*
 * Stand-in for the ad SDK core, written for this project: loads answer "no ad", and nothing is sent
 * to the SDK's servers. Only the members this app's ad code uses.
 */
package com.adsdk.core.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The SDK's HTTP client. It never connects: its request methods answer the callback's onError with
 * "no ad" on the main thread, and {@link #okHttpClient}, which callers may use directly, fails every
 * call in an interceptor before any connection is made.
 */
public class HttpClient {
    /** The code of the "no ad" answer (the SDK's "load failed"). */
    public static final int NO_AD = 1001;
    public static final String NO_AD_MESSAGE = "no ad";

    private static volatile HttpClient instance;

    public final OkHttpClient okHttpClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpClient() {
        okHttpClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                throw new IOException(NO_AD_MESSAGE);
            }
        }).build();
    }

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    public Request.Builder addHeaders(Request.Builder builder, Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        return builder;
    }

    /** Form POST of params to url; answers "no ad" without sending anything. */
    public void post(String url, Map<String, Object> params, HttpCallback callback) {
        answerNoAd(callback);
    }

    /** JSON POST to url; answers "no ad" without sending anything. */
    public void postJson(String url, String json, Map<String, String> headers, HttpCallback callback) {
        answerNoAd(callback);
    }

    void answerNoAd(final HttpCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(NO_AD, NO_AD_MESSAGE);
            }
        });
    }
}
