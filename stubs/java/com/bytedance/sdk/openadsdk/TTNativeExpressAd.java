/*
 * Stand-in for the TT (bytedance) ad SDK, written for this project: loads answer "no ad".
 * Only the members this app's ad code uses.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** A loaded express (template) ad (the stand-in never loads one). */
public interface TTNativeExpressAd {
    View getExpressAdView();

    void destroy();
}
