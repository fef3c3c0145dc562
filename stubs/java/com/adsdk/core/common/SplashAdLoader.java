/*
 * Stand-in for the ad SDK core, written for this project: loads answer "no ad", and nothing is sent
 * to the SDK's servers. Only the members this app's ad code uses.
 */
package com.adsdk.core.common;

import android.app.Activity;

/**
 * Loads a third-party splash ad. Readying the third-party source succeeds at once here, so the
 * request starts straight away (its HTTP call then answers "no ad").
 */
public class SplashAdLoader {
    public static SplashAdLoader instance;

    public void loadSplash(Activity activity, String mediaId, AdStarter.Startable request) {
        request.start();
    }
}
