/*
 * Converts between dp and pixels using the device's display density.
 */
package org.raphets.history.utils;

import android.content.Context;

/**
 * Unit conversion between dp and pixels.
 */
public class DanweiUtil {
    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 2.75 is 8.25,
        // and 8.75 truncates to 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float px2dp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
