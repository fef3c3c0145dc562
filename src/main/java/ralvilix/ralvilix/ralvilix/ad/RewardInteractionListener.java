/*
 * Forwards the playback events of a shown reward video to the caller's reward callback and copies
 * shows and errors to the optional ad helper. A playback error carries no SDK code, so it is
 * reported as code 1001 with a fixed failure message.
 */
package ralvilix.ralvilix.ralvilix.ad;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.welvaria.show.callback.OnAdHelper;
import com.welvaria.show.callback.OnRewardVideoAdCallback;

import com.adsdk.core.common.AdLog;

public class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final AdNetworkManager adManager;
    public final OnRewardVideoAdCallback rewardCallback;
    public final OnAdHelper adHelper;
    public final String slotId;

    public RewardInteractionListener(AdNetworkManager adManager, OnRewardVideoAdCallback rewardCallback,
                                     OnAdHelper adHelper, String slotId) {
        this.adManager = adManager;
        this.rewardCallback = rewardCallback;
        this.adHelper = adHelper;
        this.slotId = slotId;
    }

    @Override
    public void onAdShow() {
        // rewardCallback is used unguarded in every method, so it must be non-null.
        rewardCallback.onAdShow("Quads");
        if (adHelper != null) {
            adHelper.onAdShow("Quads");
        }
    }

    @Override
    public void onAdClose() {
        // Closing goes to the reward callback only; the helper is told of shows and errors, not
        // closes.
        rewardCallback.onAdClose("Quads");
    }

    @Override
    public void onVideoError() {
        AdLog.e(AdLog.tag, "激励视频播放失败");
        rewardCallback.onAdError("Quads", String.valueOf(1001), "激励视频播放失败");
        if (adHelper != null) {
            adHelper.onAdError("Quads", String.valueOf(1001), "激励视频播放失败");
        }
    }
}
