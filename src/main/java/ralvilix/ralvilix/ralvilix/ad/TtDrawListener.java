/*
 * Receives draw-style express ads and hands all of their views to the caller's draw callback. The
 * new list replaces the manager's expressAdList after destroyExpressAds runs.
 * TtNativeExpressListener writes the same field, so a later load of either kind replaces the
 * earlier list.
 */
package ralvilix.ralvilix.ralvilix.ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.welvaria.show.callback.OnAdHelper;
import com.welvaria.show.callback.OnDrawAdCallback;

import java.util.ArrayList;
import java.util.List;

import com.adsdk.core.common.AdLog;

public class TtDrawListener implements TTAdNative.NativeExpressAdListener {
    public final AdNetworkManager adManager;
    public final OnDrawAdCallback drawCallback;
    public final OnAdHelper adHelper;

    public TtDrawListener(AdNetworkManager adManager, OnDrawAdCallback drawCallback, OnAdHelper adHelper) {
        this.adManager = adManager;
        this.drawCallback = drawCallback;
        this.adHelper = adHelper;
    }

    @Override
    public void onError(int code, String message) {
        AdLog.e(AdLog.tag, "draw广告加载失败：code=" + code + " ,msg=" + message);
        drawCallback.onAdError("Quads", String.valueOf(code), message);
        if (adHelper != null) {
            adHelper.onAdError("Quads", String.valueOf(code), message);
        }
    }

    /** 把广告的View交给调用方 */
    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty result reports code -1 through onError rather than calling onAdShow with
        // no views.
        if (ads == null || ads.isEmpty()) {
            onError(-1, "no ad");
            return;
        }
        adManager.destroyExpressAds();
        adManager.expressAdList = ads;
        List<View> adViews = new ArrayList<>();
        for (TTNativeExpressAd ad : ads) {
            // Views are passed in list order, one per ad, exactly as each ad returns them,
            // including any null.
            adViews.add(ad.getExpressAdView());
        }
        drawCallback.onAdShow("Quads", adViews);
        if (adHelper != null) {
            adHelper.onAdShow("Quads");
        }
    }
}
