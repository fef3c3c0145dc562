/*
 * Changes the brightness of one Activity's window only and leaves the system setting unchanged.
 */
package org.raphets.history.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Screen brightness of one window.
 */
public class BrightUtil {
    /**
     * @param progress 0..100, the reader's brightness bar
     */
    public static void setBrightness(Activity activity, int progress) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Maps the bar onto the window's 0..1 scale, so progress 40 becomes 0.4f and 100 becomes
        // 1f.
        lp.screenBrightness = progress / 100f;
        activity.getWindow().setAttributes(lp);
    }
}
