/*
 * Stand-in for the GDT (com.qq.e) ad SDK, written for this project: loads answer "no ad".
 * Only the members this app's ad code uses.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/** One loaded express ad view (the stand-in never loads one). */
public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    /**
     * Does nothing, where the SDK renders the ad.
     */
    public void render() {
    }

    public void destroy() {
        removeAllViews();
    }
}
