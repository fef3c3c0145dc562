/*
 * Stand-in for the ad SDK core, written for this project: loads answer "no ad", and nothing is sent
 * to the SDK's servers. Only the members this app's ad code uses.
 */
package com.adsdk.core.data;

/** Answer of the device check that comes before a third-party ad request. */
public interface RequestCallback {
    void onSuccess(int type);

    /** rootFlag 2: the device is rooted. */
    void onError(int code, String msg, int rootFlag);
}
