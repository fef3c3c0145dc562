/*
 * Stand-in for the Quads ad SDK (com.welvaria.show), written for this project: loads answer "no ad".
 * Only the members this app's ad code calls or overrides.
 */
package com.welvaria.show.callback;

/** Splash (screen) ads. */
public interface OnScreenAdCallback {
    void onAdError(String adSource, String code, String msg);

    void onAdTimeOut(String adSource, String msg);

    void onAdShow(String adSource);

    void onAdClicked(String adSource);

    void onAdTimeSkip(String adSource);

    void onAdTimeOver(String adSource);
}
