/*
 * Maps splash-screen SDK events onto the caller's screen callback. A load failure goes out as an
 * error with the SDK code as a string, presentation goes out as a show, and dismissal goes out as
 * the end of the display time.
 */
package ralvilix.ralvilix.ralvilix.ad;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.welvaria.show.callback.OnAdHelper;
import com.welvaria.show.callback.OnScreenAdCallback;

import com.adsdk.core.common.AdLog;

public class GdtSplashListener implements SplashADListener {
    public final GdtAdManager adManager;
    public final OnScreenAdCallback screenCallback;
    public final OnAdHelper adHelper;
    public final String slotId;

    public GdtSplashListener(GdtAdManager adManager, OnScreenAdCallback screenCallback,
                             OnAdHelper adHelper, String slotId) {
        this.adManager = adManager;
        this.screenCallback = screenCallback;
        this.adHelper = adHelper;
        this.slotId = slotId;
    }

    @Override
    public void onNoAD(AdError error) {
        AdLog.e(AdLog.tag, "开屏加载失败：code=" + error.getErrorCode() + " ,msg=" + error.getErrorMsg());
        // The helper, when given, mirrors only errors and shows; onADDismissed reaches the screen
        // callback alone.
        screenCallback.onAdError("Quads", String.valueOf(error.getErrorCode()), error.getErrorMsg());
        if (adHelper != null) {
            adHelper.onAdError("Quads", String.valueOf(error.getErrorCode()), error.getErrorMsg());
        }
    }

    @Override
    public void onADPresent() {
        screenCallback.onAdShow("Quads");
        if (adHelper != null) {
            adHelper.onAdShow("Quads");
        }
    }

    @Override
    public void onADDismissed() {
        // The listener gets no cause for the dismissal, so every dismissal is reported as time
        // over in the same way.
        screenCallback.onAdTimeOver("Quads");
    }
}
