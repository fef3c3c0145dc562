/*
 * Bridges the SDK events of one reward-video request to the caller's reward callback and the
 * optional ad helper. A failed load is logged and forwarded with the code as a string. A finished
 * load plays the video straight away through the manager's rewardVideoAd and reports it shown.
 */
package ralvilix.ralvilix.ralvilix.ad;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.welvaria.show.callback.OnAdHelper;
import com.welvaria.show.callback.OnRewardVideoAdCallback;

import com.adsdk.core.common.AdLog;

public class GdtRewardListener implements RewardVideoADListener {
    public final GdtAdManager adManager;
    public final Activity activity;
    public final OnRewardVideoAdCallback rewardCallback;
    public final OnAdHelper adHelper;
    public final String slotId;

    public GdtRewardListener(GdtAdManager adManager, Activity activity,
                             OnRewardVideoAdCallback rewardCallback,
                             OnAdHelper adHelper, String slotId) {
        this.adManager = adManager;
        this.activity = activity;
        this.rewardCallback = rewardCallback;
        this.adHelper = adHelper;
        this.slotId = slotId;
    }

    @Override
    public void onNoAD(AdError error) {
        AdLog.e(AdLog.tag, "激励视频加载失败：code=" + error.getErrorCode() + " ,msg=" + error.getErrorMsg());
        rewardCallback.onAdError("Quads", String.valueOf(error.getErrorCode()), error.getErrorMsg());
        if (adHelper != null) {
            adHelper.onAdError("Quads", String.valueOf(error.getErrorCode()), error.getErrorMsg());
        }
    }

    /** 视频加载完成后立即播放 */
    @Override
    public void onADLoad() {
        // If the manager holds no video yet, nothing plays, but onAdShow is still sent to both
        // receivers. Showing is therefore reported whether or not showAD ran.
        if (adManager.rewardVideoAd != null) {
            adManager.rewardVideoAd.showAD();
        }
        rewardCallback.onAdShow("Quads");
        if (adHelper != null) {
            adHelper.onAdShow("Quads");
        }
    }
}
