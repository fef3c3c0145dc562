/*
 * Stand-in for the Quads ad SDK (com.welvaria.show), written for this project: loads answer "no ad".
 * Only the members this app's ad code calls or overrides.
 */
package com.welvaria.show.callback;

/** Reports a slot's show, click and error to the SDK. */
public interface OnAdHelper {
    void onAdError(String adSource, String code, String msg);

    void onAdClicked(String adSource);

    void onAdShow(String adSource);
}
