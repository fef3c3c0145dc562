/*
 * Handles a splash load from TTAdSdk. Errors and timeouts go to the screen callback, and errors
 * also go to the helper. A loaded ad has its splash view placed in the container, and a listener
 * forwards show, click, skip and time-over events. The screen callback hears every click, while
 * the helper hears only the first click per slot, tracked in the manager's shared clickedIds set.
 * Download status events are received and ignored, and only for download-type ads.
 */
package ralvilix.ralvilix.ralvilix.ad;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.welvaria.show.callback.OnAdHelper;
import com.welvaria.show.callback.OnScreenAdCallback;

import com.adsdk.core.common.AdLog;

public class SplashLoadListener implements TTAdNative.SplashAdListener {
    public final ViewGroup container;
    public final OnScreenAdCallback screenCallback;
    public final OnAdHelper adHelper;
    public final AdNetworkManager adManager;
    public final String slotId;

    public SplashLoadListener(AdNetworkManager adManager, OnScreenAdCallback screenCallback,
                              OnAdHelper adHelper,
                              ViewGroup container,
                              String slotId) {
        this.adManager = adManager;
        this.screenCallback = screenCallback;
        this.adHelper = adHelper;
        this.container = container;
        this.slotId = slotId;
    }


    @Override
    public void onError(int code, String message) {
        AdLog.e(AdLog.tag, "开屏加载失败：code=" + code + " ,msg=" + message);
        // screenCallback is used without a null check throughout this class, so it must be
        // non-null.
        screenCallback.onAdError("Quads", String.valueOf(code), message);
        if (adHelper != null) {
            adHelper.onAdError("Quads", String.valueOf(code), message);
        }
    }

    @Override
    public void onTimeout() {
        // A timeout is reported only to the screen callback; the helper is not told.
        screenCallback.onAdTimeOut("Quads", "开屏广告加载超时...");
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        // A null ad returns before any callback fires.
        if (ad == null) {
            return;
        }
        //获取SplashView
        View view = ad.getSplashView();
        // With no splash view the container is left untouched, but the interaction listener is
        // still set below.
        if (view != null) {
            container.removeAllViews();
            //把SplashView 添加到ViewGroup中
            container.addView(view);
        }

        //设置SplashView的交互监听器
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                screenCallback.onAdClicked("Quads");
                // 同一广告位的点击只上报一次
                if (!adManager.clickedIds.contains(slotId)) {
                    if (adHelper != null) {
                        adManager.clickedIds.add(slotId);
                        adHelper.onAdClicked("Quads");
                    }
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                screenCallback.onAdShow("Quads");
                if (adHelper != null) {
                    adHelper.onAdShow("Quads");
                }
            }

            @Override
            public void onAdSkip() {
                screenCallback.onAdTimeSkip("Quads");
                // A skip reports time-over as well, so callers get the same end signal whether the
                // user skips or the timer runs out.
                screenCallback.onAdTimeOver("Quads");
            }

            @Override
            public void onAdTimeOver() {
                screenCallback.onAdTimeOver("Quads");
            }
        });
        // The download listener is attached only for ads whose interaction type is download; its
        // handlers are all empty.
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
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
}
