/*
 * Turns the outcome of a native express feed request into calls on the caller's info-stream
 * callback and the optional ad helper. On failure the SDK code becomes a string and both receivers
 * get it. On success every delivered view is stored on the manager, rendered and handed over as a
 * plain View list keyed by slotId, while the helper hears only the fixed source name.
 */
package ralvilix.ralvilix.ralvilix.ad;

import android.view.View;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.welvaria.show.callback.OnAdHelper;
import com.welvaria.show.callback.OnInfoStreamAdCallback;

import java.util.ArrayList;
import java.util.List;

import com.adsdk.core.common.AdLog;

public class GdtNativeExpressListener implements NativeExpressAD.NativeExpressADListener {
    public final GdtAdManager adManager;
    public final OnInfoStreamAdCallback infoStreamCallback;
    public final OnAdHelper adHelper;
    public final String slotId;

    public GdtNativeExpressListener(GdtAdManager adManager, OnInfoStreamAdCallback infoStreamCallback,
                                    OnAdHelper adHelper, String slotId) {
        this.adManager = adManager;
        this.infoStreamCallback = infoStreamCallback;
        this.adHelper = adHelper;
        this.slotId = slotId;
    }

    @Override
    public void onNoAD(AdError error) {
        AdLog.e(AdLog.tag, "信息流加载失败：code=" + error.getErrorCode() + " ,msg=" + error.getErrorMsg());
        infoStreamCallback.onAdError("Quads", String.valueOf(error.getErrorCode()), error.getErrorMsg());
        if (adHelper != null) {
            adHelper.onAdError("Quads", String.valueOf(error.getErrorCode()), error.getErrorMsg());
        }
    }

    /** 渲染广告View并交给调用方 */
    @Override
    public void onADLoaded(List<NativeExpressADView> views) {
        // The manager keeps the same list object, not a copy. An empty list still reaches
        // onAdShow, with an empty view list, rather than being reported as no ad.
        adManager.expressViews = views;
        List<View> adViews = new ArrayList<>();
        for (NativeExpressADView view : views) {
            view.render();
            adViews.add(view);
        }
        infoStreamCallback.onAdShow(slotId, adViews);
        if (adHelper != null) {
            adHelper.onAdShow("Quads");
        }
    }
}
