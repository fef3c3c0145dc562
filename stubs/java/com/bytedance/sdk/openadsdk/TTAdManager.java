/*
 * Stand-in for the TT (bytedance) ad SDK, written for this project: loads answer "no ad".
 * Only the members this app's ad code uses.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
