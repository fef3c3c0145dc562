/*
 * Stand-in for the Quads ad SDK (com.welvaria.show), written for this project: loads answer "no ad".
 * Only the members this app's ad code calls or overrides.
 */
package com.welvaria.show.callback;

/** Loading the app's ad slot configuration at init. */
public interface OnInitAdDataCallback {
    void onInitAdDataError(int errorCode, String msg);

    void onInitAdDataSuccess();
}
