/*
 * Stand-in for the TT (bytedance) ad SDK, written for this project: loads answer "no ad".
 * Only the members this app's ad code uses.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    /** An ad whose click downloads an app. */
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    private TTAdConstant() {
    }
}
