/*
 * Stand-in for the GDT (com.qq.e) ad SDK, written for this project: loads answer "no ad".
 * Only the members this app's ad code uses.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

/** A reward video that never arrives: loadAD answers the listener's onNoAD. */
public class RewardVideoAD {
    /** The code the real SDK gives when it has no ad to fill a request. */
    private static final int NO_AD = 5004;

    private final RewardVideoADListener listener;

    public RewardVideoAD(Activity activity, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        // Always onNoAD on the main thread; volumeOn is ignored, unlike the SDK.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(NO_AD, "no ad"));
            }
        });
    }

    /** Plays the loaded video; there is never one here. */
    public void showAD() {
    }
}
