/*
 * Passes a unified banner's load result on to two receivers, a required simple callback and an
 * optional ad helper, both tagged with the source name "Quads". A failure is also logged with the
 * SDK's error code and message.
 */
package ralvilix.ralvilix.ralvilix.ad;

import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;
import com.welvaria.show.callback.OnAdHelper;
import com.welvaria.show.callback.OnSimpleAdCallback;

import com.adsdk.core.common.AdLog;

public class GdtBannerListener implements UnifiedBannerADListener {
    public final GdtAdManager adManager;
    public final OnSimpleAdCallback simpleCallback;
    public final OnAdHelper adHelper;
    public final ViewGroup container;
    public final String slotId;

    public GdtBannerListener(GdtAdManager adManager, OnSimpleAdCallback simpleCallback,
                             OnAdHelper adHelper, ViewGroup container, String slotId) {
        this.adManager = adManager;
        this.simpleCallback = simpleCallback;
        this.adHelper = adHelper;
        this.container = container;
        this.slotId = slotId;
    }

    @Override
    public void onNoAD(AdError error) {
        AdLog.e(AdLog.tag, "Banner加载失败：code=" + error.getErrorCode() + " ,msg=" + error.getErrorMsg());
        // The numeric code is passed on as text, so code 1 becomes "1".
        simpleCallback.onAdError("Quads", String.valueOf(error.getErrorCode()), error.getErrorMsg());
        // adHelper may be null. simpleCallback is called without a check and must be set.
        if (adHelper != null) {
            adHelper.onAdError("Quads", String.valueOf(error.getErrorCode()), error.getErrorMsg());
        }
    }

    @Override
    public void onADReceive() {
        // A received banner is reported to both receivers as a show.
        simpleCallback.onAdShow("Quads");
        if (adHelper != null) {
            adHelper.onAdShow("Quads");
        }
    }
}
