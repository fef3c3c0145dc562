/*
 * Relays the outcome of one interstitial request to the caller's interaction callback and, when
 * present, the ad helper. A failure is logged and forwarded with the SDK's numeric code turned
 * into a string. A received ad is shown at once through the manager's interstitialAd and then
 * reported as shown. If the manager holds no ad yet, the show call is skipped but onAdShow still
 * goes out.
 */
package ralvilix.ralvilix.ralvilix.ad;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.welvaria.show.callback.OnAdHelper;
import com.welvaria.show.callback.OnInteractionAdCallback;

import com.adsdk.core.common.AdLog;

public class GdtInterstitialListener implements UnifiedInterstitialADListener {
    public final GdtAdManager adManager;
    public final Activity activity;
    public final OnInteractionAdCallback interactionCallback;
    public final OnAdHelper adHelper;
    public final String slotId;

    public GdtInterstitialListener(GdtAdManager adManager, Activity activity,
                                   OnInteractionAdCallback interactionCallback,
                                   OnAdHelper adHelper, String slotId) {
        this.adManager = adManager;
        this.activity = activity;
        this.interactionCallback = interactionCallback;
        this.adHelper = adHelper;
        this.slotId = slotId;
    }

    @Override
    public void onNoAD(AdError error) {
        AdLog.e(AdLog.tag, "插屏加载失败：code=" + error.getErrorCode() + " ,msg=" + error.getErrorMsg());
        // interactionCallback is called without a null check, so it must be non-null; only
        // adHelper is optional.
        interactionCallback.onAdError("Quads", String.valueOf(error.getErrorCode()), error.getErrorMsg());
        if (adHelper != null) {
            adHelper.onAdError("Quads", String.valueOf(error.getErrorCode()), error.getErrorMsg());
        }
    }

    @Override
    public void onADReceive() {
        if (adManager.interstitialAd != null) {
            adManager.interstitialAd.show();
        }
        interactionCallback.onAdShow("Quads");
        if (adHelper != null) {
            adHelper.onAdShow("Quads");
        }
    }
}
