/*
 * Receives the result of a reward-video load. On failure it passes the SDK code and message to the
 * caller's callback and, when present, to the reporting helper. On success it attaches a
 * RewardInteractionListener built from the same manager, callback, helper and slot, then shows the
 * video at once in the stored activity.
 */
package ralvilix.ralvilix.ralvilix.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.welvaria.show.callback.OnAdHelper;
import com.welvaria.show.callback.OnRewardVideoAdCallback;

import com.adsdk.core.common.AdLog;

public class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
    public final AdNetworkManager adManager;
    public final OnRewardVideoAdCallback rewardCallback;
    public final OnAdHelper adHelper;
    public final String slotId;
    public final Activity activity;

    public RewardVideoLoadListener(AdNetworkManager adManager,
                                   OnRewardVideoAdCallback rewardCallback,
                                   OnAdHelper adHelper, String slotId,
                                   Activity activity) {
        this.adManager = adManager;
        this.rewardCallback = rewardCallback;
        this.adHelper = adHelper;
        this.slotId = slotId;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        AdLog.e(AdLog.tag, "激励视频加载失败：code=" + code + " ,msg=" + message);
        // rewardCallback is called with no null check, unlike adHelper, so this listener must be
        // built with a non-null callback.
        rewardCallback.onAdError("Quads", String.valueOf(code), message);
        if (adHelper != null) {
            adHelper.onAdError("Quads", String.valueOf(code), message);
        }
    }

    /**
     * The video is shown as soon as it loads, so this cache notice triggers nothing.
     */
    @Override
    public void onRewardVideoCached() {

    }

    /**
     * 视频广告加载完成后设置交互监听并立即播放
     *
     * @param ad 激励视频广告
     */
    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        if (ad != null) {
            // The interaction listener is attached before showRewardVideoAd, so playback events go
            // to it from the start.
            ad.setRewardAdInteractionListener(
                    new RewardInteractionListener(adManager, rewardCallback, adHelper, slotId));
        }
        if (ad != null) {
            ad.showRewardVideoAd(activity);
        }
        // Each download state change is received and dropped; none of them reaches the callback or
        // the helper.
        ad.setDownloadListener(new TTAppDownloadListener() {

            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }
}
