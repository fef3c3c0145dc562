/*
 * Stand-in for the Quads ad SDK (com.welvaria.show), written for this project: loads answer "no ad".
 * Only the members this app's ad code calls or overrides.
 */
package com.welvaria.show.callback;

import android.view.View;

import java.util.List;

/** Info-stream (feed) ads: onAdShow hands over the ad views. */
public interface OnInfoStreamAdCallback {
    void onAdShow(String adId, List<View> adView);

    void onClicked(String adId);

    void onCloseClick(String adId, View view);

    void onAdError(String errorId, String errorCode, String msg);
}
