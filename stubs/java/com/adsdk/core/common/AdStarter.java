/*
 * Stand-in for the ad SDK core, written for this project: loads answer "no ad", and nothing is sent
 * to the SDK's servers. Only the members this app's ad code uses.
 */
package com.adsdk.core.common;

/** Starts an ad request once the third-party ad source is ready. */
public final class AdStarter {
    private AdStarter() {
    }

    public interface Startable {
        void start();
    }
}
