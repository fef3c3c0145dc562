/*
 * Receives an express feed result and gives the caller every ad's view, keyed by the request's
 * slotId. The list replaces the manager's expressAdList, a field TtDrawListener also writes.
 * Failures, including an empty result turned into code -1 and "no ad", go to the info-stream
 * callback and the optional helper.
 */
package ralvilix.ralvilix.ralvilix.ad;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.welvaria.show.callback.OnAdHelper;
import com.welvaria.show.callback.OnInfoStreamAdCallback;

import java.util.ArrayList;
import java.util.List;

import com.adsdk.core.common.AdLog;

public class TtNativeExpressListener implements TTAdNative.NativeExpressAdListener {
    public final AdNetworkManager adManager;
    public final OnInfoStreamAdCallback infoStreamCallback;
    public final OnAdHelper adHelper;
    public final String slotId;
    public final Activity activity;

    public TtNativeExpressListener(AdNetworkManager adManager, OnInfoStreamAdCallback infoStreamCallback,
                                   OnAdHelper adHelper, String slotId, Activity activity) {
        this.adManager = adManager;
        this.infoStreamCallback = infoStreamCallback;
        this.adHelper = adHelper;
        this.slotId = slotId;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        AdLog.e(AdLog.tag, "信息流加载失败：code=" + code + " ,msg=" + message);
        infoStreamCallback.onAdError("Quads", String.valueOf(code), message);
        if (adHelper != null) {
            adHelper.onAdError("Quads", String.valueOf(code), message);
        }
    }

    /** 把广告的View交给调用方 */
    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.isEmpty()) {
            onError(-1, "no ad");
            return;
        }
        // destroyExpressAds runs before the assignment so it can still reach the previous batch;
        // after the assignment, that batch would be unreachable through the manager.
        adManager.destroyExpressAds();
        adManager.expressAdList = ads;
        List<View> adViews = new ArrayList<>();
        for (TTNativeExpressAd ad : ads) {
            adViews.add(ad.getExpressAdView());
        }
        // The caller gets slotId rather than the source name, so it can tell which slot the views
        // belong to; the helper gets the source name.
        infoStreamCallback.onAdShow(slotId, adViews);
        if (adHelper != null) {
            adHelper.onAdShow("Quads");
        }
    }
}
