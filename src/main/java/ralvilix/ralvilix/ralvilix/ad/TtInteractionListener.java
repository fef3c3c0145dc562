/*
 * Receives an express interstitial result and puts the first ad's view into the caller's parent
 * view. Only one ad is kept: the manager's previous expressAd is destroyed and replaced by the
 * first element, and the rest of the list is not stored. Failures, including an empty result
 * mapped to -1, reach the interaction callback and the optional helper.
 */
package ralvilix.ralvilix.ralvilix.ad;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.welvaria.show.callback.OnAdHelper;
import com.welvaria.show.callback.OnInteractionAdCallback;

import java.util.List;

import com.adsdk.core.common.AdLog;

public class TtInteractionListener implements TTAdNative.NativeExpressAdListener {
    public final AdNetworkManager adManager;
    public final ViewGroup parentView;
    public final OnInteractionAdCallback interactionCallback;
    public final OnAdHelper adHelper;
    public final String slotId;

    public TtInteractionListener(AdNetworkManager adManager, ViewGroup parentView,
                                 OnInteractionAdCallback interactionCallback,
                                 OnAdHelper adHelper, String slotId) {
        this.adManager = adManager;
        this.parentView = parentView;
        this.interactionCallback = interactionCallback;
        this.adHelper = adHelper;
        this.slotId = slotId;
    }

    @Override
    public void onError(int code, String message) {
        AdLog.e(AdLog.tag, "插屏加载失败：code=" + code + " ,msg=" + message);
        interactionCallback.onAdError("Quads", String.valueOf(code), message);
        if (adHelper != null) {
            adHelper.onAdError("Quads", String.valueOf(code), message);
        }
    }

    /** 把插屏广告的View放进调用方的容器 */
    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.isEmpty()) {
            onError(-1, "no ad");
            return;
        }
        // The destroy must come before the reassignment: once expressAd points at the new ad, the
        // old one can no longer be reached through the manager.
        adManager.destroyExpressAd();
        adManager.expressAd = ads.get(0);
        View view = adManager.expressAd.getExpressAdView();
        // With no parent view or no ad view the container is left untouched, yet onAdShow still
        // fires.
        if (parentView != null && view != null) {
            parentView.removeAllViews();
            parentView.addView(view);
        }
        interactionCallback.onAdShow("Quads");
        if (adHelper != null) {
            adHelper.onAdShow("Quads");
        }
    }
}
