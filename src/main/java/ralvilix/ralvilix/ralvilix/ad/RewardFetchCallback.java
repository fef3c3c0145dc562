/*
 * Ends a reward-video fetch from the third-party source by reporting failure. An HTTP error and a
 * successful response both take the same error path, so the caller's callback and helper always
 * get code 1001 and a fixed message.
 */
package ralvilix.ralvilix.ralvilix.ad;

import android.app.Activity;

import com.welvaria.show.callback.OnAdHelper;
import com.welvaria.show.callback.OnRewardVideoAdCallback;

import com.adsdk.core.http.HttpCallback;

public class RewardFetchCallback implements HttpCallback {
    public final ThirdPartyAdManager config;
    public final OnRewardVideoAdCallback rewardCallback;
    public final OnAdHelper adHelper;
    public final Activity activity;

    public RewardFetchCallback(ThirdPartyAdManager config,
                               OnRewardVideoAdCallback rewardCallback,
                               OnAdHelper adHelper, Activity activity) {
        this.config = config;
        this.rewardCallback = rewardCallback;
        this.adHelper = adHelper;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String msg) {
        // The code and msg received are dropped, so callers see the same string code 1001 whatever
        // the HTTP layer reports. Either receiver may be null.
        if (rewardCallback != null) {
            rewardCallback.onAdError("Quads", String.valueOf(1001), "激励视频加载失败");
        }
        if (adHelper != null) {
            adHelper.onAdError("Quads", String.valueOf(1001), "激励视频加载失败");
        }
    }

    /** This build has no player for the third party's videos, so a fetched video counts as no ad. */
    @Override
    public void onSuccess(Object data) {
        onError(1001, "no ad");
    }
}
