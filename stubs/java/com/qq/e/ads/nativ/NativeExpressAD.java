/*
 * Stand-in for the GDT (com.qq.e) ad SDK, written for this project: loads answer "no ad".
 * Only the members this app's ad code uses.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.List;

/** Feed (express) ads: loadAD answers the listener's onNoAD. */
public class NativeExpressAD {
    /** The code the real SDK gives when it has no ad to fill a request. */
    private static final int NO_AD = 5004;

    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.listener = listener;
    }

    public void loadAD(int count) {
        // The count is ignored and onADLoaded is never called; the SDK fetches up to that many
        // ads.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(NO_AD, "no ad"));
            }
        });
    }

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> views);
    }
}
