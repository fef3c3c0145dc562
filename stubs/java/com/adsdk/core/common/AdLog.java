/*
 * Stand-in for the ad SDK core, written for this project: loads answer "no ad", and nothing is sent
 * to the SDK's servers. Only the members this app's ad code uses.
 */
package com.adsdk.core.common;

import android.util.Log;

/** The SDK's log: messages go to logcat under {@link #tag} while {@link #debug} is on. */
public final class AdLog {
    public static String tag = "Quads";
    public static boolean debug = false;

    private AdLog() {
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, msg);
        }
    }
}
