/*
 * Stand-in for the ad SDK core, written for this project: loads answer "no ad", and nothing is sent
 * to the SDK's servers. Only the members this app's ad code uses.
 */
package com.adsdk.core.http;

/** The answer to one of the SDK's HTTP requests. */
public interface HttpCallback {
    void onError(int code, String msg);

    void onSuccess(Object data);
}
