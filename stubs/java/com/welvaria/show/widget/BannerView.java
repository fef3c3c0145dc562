/*
 * Stand-in for the Quads ad SDK (com.welvaria.show), written for this project: loads answer "no ad".
 * Only the members this app's ad code calls or overrides.
 */
package com.welvaria.show.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.adsdk.core.http.HttpClient;
import com.welvaria.show.callback.OnAdHelper;
import com.welvaria.show.callback.OnSimpleAdCallback;

/** A third-party banner. It stays empty: loadAd answers "no ad". */
public class BannerView extends FrameLayout {
    private OnAdHelper adHelper;

    public BannerView(Context context) {
        super(context);
    }

    public void setOnAdHelperCallback(OnAdHelper adHelper) {
        this.adHelper = adHelper;
    }

    public void loadAd(String slotId, final OnSimpleAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String code = String.valueOf(HttpClient.NO_AD);
                if (callback != null) {
                    callback.onAdError("Quads", code, HttpClient.NO_AD_MESSAGE);
                }
                if (adHelper != null) {
                    adHelper.onAdError("Quads", code, HttpClient.NO_AD_MESSAGE);
                }
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
