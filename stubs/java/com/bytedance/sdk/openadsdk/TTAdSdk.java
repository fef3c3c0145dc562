/*
 * Stand-in for the TT (bytedance) ad SDK, written for this project: loads answer "no ad".
 * Only the members this app's ad code uses.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Starting the SDK succeeds quietly; its manager makes ad loaders that find no ad. */
public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager init(Context context, TTAdConfig config) {
        return MANAGER;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
