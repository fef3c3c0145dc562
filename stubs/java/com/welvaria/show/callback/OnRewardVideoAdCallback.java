/*
 * Stand-in for the Quads ad SDK (com.welvaria.show), written for this project: loads answer "no ad".
 * Only the members this app's ad code calls or overrides.
 */
package com.welvaria.show.callback;

/** Reward videos. */
public interface OnRewardVideoAdCallback {
    void onAdError(String adSource, String code, String msg);

    void onAdShow(String adSource);

    void onAdClose(String adSource);
}
