/*
 * Reacts to the third-party source's pre-request check for one banner slot. On success it puts a
 * fresh BannerView in place, tracked through the manager so that only one is current, and starts
 * its load. On failure it reports one of two error codes to the caller and the optional helper.
 */
package ralvilix.ralvilix.ralvilix.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.welvaria.show.callback.OnAdHelper;
import com.welvaria.show.callback.OnSimpleAdCallback;
import com.welvaria.show.widget.BannerView;

import com.adsdk.core.common.AdLog;
import com.adsdk.core.data.RequestCallback;

public class ThirdPartyBannerListener implements RequestCallback {
    public final ThirdPartyAdManager config;
    public final String slotId;
    public final Activity activity;
    public final OnAdHelper adHelper;
    public final ViewGroup container;
    public final OnSimpleAdCallback simpleCallback;

    public ThirdPartyBannerListener(ThirdPartyAdManager config, String slotId,
                                    Activity activity, OnAdHelper adHelper,
                                    ViewGroup container, OnSimpleAdCallback simpleCallback) {
        this.config = config;
        this.slotId = slotId;
        this.activity = activity;
        this.adHelper = adHelper;
        this.container = container;
        this.simpleCallback = simpleCallback;
    }

    /** 设备安全：把Banner放进容器并加载 */
    @Override
    public void onSuccess(int type) {
        // The previous banner is destroyed before the new one takes its place in the manager, so
        // each manager tracks one live banner.
        if (config.bannerView != null) {
            config.bannerView.destroy();
        }
        BannerView bannerView = new BannerView(activity);
        bannerView.setOnAdHelperCallback(adHelper);
        config.bannerView = bannerView;
        // Emptying the container first leaves only this banner in it. The load starts after the
        // view is attached, with simpleCallback passed on to BannerView.
        container.removeAllViews();
        container.addView(bannerView);
        bannerView.loadAd(slotId, simpleCallback);
    }

    @Override
    public void onError(int code, String msg, int rootFlag) {
        AdLog.e("Quads", "code=" + code + " ,msg=" + msg);
        // rootFlag 2 selects code 1005 and any other value selects 1006; for example, rootFlag 0
        // gives "1006".
        int errorCode = 1006;
        if (rootFlag == 2) {
            errorCode = 1005;
        }
        if (simpleCallback != null) {
            simpleCallback.onAdError("Quads", String.valueOf(errorCode), msg);
        }
        if (adHelper != null) {
            adHelper.onAdError("Quads", String.valueOf(errorCode), msg);
        }
    }
}
