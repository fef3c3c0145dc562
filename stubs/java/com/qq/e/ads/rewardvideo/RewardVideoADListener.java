/*
 * Stand-in for the GDT (com.qq.e) ad SDK, written for this project: loads answer "no ad".
 * Only the members this app's ad code uses.
 */
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

/**
 * The SDK's listener has more callbacks.
 */
public interface RewardVideoADListener {
    void onNoAD(AdError error);

    void onADLoad();
}
