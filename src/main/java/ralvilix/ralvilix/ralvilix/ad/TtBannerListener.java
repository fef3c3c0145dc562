/*
 * Receives the result of an express banner request and puts the first ad's view in the caller's
 * container. The loaded list replaces the manager's feedAds after the old ones are destroyed, so
 * the manager owns the latest banner's ads. Errors, including an empty result, go to the simple
 * callback and the optional helper.
 */
package ralvilix.ralvilix.ralvilix.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.welvaria.show.callback.OnAdHelper;
import com.welvaria.show.callback.OnSimpleAdCallback;

import java.util.List;

import com.adsdk.core.common.AdLog;

public class TtBannerListener implements TTAdNative.NativeExpressAdListener {
    public final AdNetworkManager adManager;
    public final ViewGroup container;
    public final OnSimpleAdCallback simpleCallback;
    public final OnAdHelper adHelper;
    public final String slotId;
    public final Activity activity;

    public TtBannerListener(AdNetworkManager adManager, ViewGroup container,
                            OnSimpleAdCallback simpleCallback, OnAdHelper adHelper,
                            String slotId, Activity activity) {
        this.adManager = adManager;
        this.container = container;
        this.simpleCallback = simpleCallback;
        this.adHelper = adHelper;
        this.slotId = slotId;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        AdLog.e(AdLog.tag, "Banner加载失败：code=" + code + " ,msg=" + message);
        simpleCallback.onAdError("Quads", String.valueOf(code), message);
        if (adHelper != null) {
            adHelper.onAdError("Quads", String.valueOf(code), message);
        }
    }

    /** 把第一条广告的View放进容器 */
    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list counts as a load failure with code -1 and "no ad". It passes
        // through onError so it is logged and forwarded the same way as an SDK error.
        if (ads == null || ads.isEmpty()) {
            onError(-1, "no ad");
            return;
        }
        adManager.destroyFeedAds();
        adManager.feedAds = ads;
        View view = ads.get(0).getExpressAdView();
        // The container is emptied even when the first ad yields no view, and a show is reported
        // anyway.
        container.removeAllViews();
        if (view != null) {
            container.addView(view);
        }
        simpleCallback.onAdShow("Quads");
        if (adHelper != null) {
            adHelper.onAdShow("Quads");
        }
    }
}
