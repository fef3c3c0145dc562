/*
 * Runs as the callback of a precheck. On success it builds a signed reward request from the slot
 * id and posts it; RewardResponseHandler decodes the reply for RewardFetchCallback. On failure it
 * shows the message and reports a mapped error code to the caller.
 */
package ralvilix.ralvilix.ralvilix.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.welvaria.show.callback.OnAdHelper;
import com.welvaria.show.callback.OnRewardVideoAdCallback;

import java.util.HashMap;

import com.adsdk.core.data.ApiCrypto;
import com.adsdk.core.data.RequestCallback;
import com.adsdk.core.data.RewardResponseHandler;
import com.adsdk.core.http.HttpClient;
import com.adsdk.core.utils.AdUtils;

public class RewardVideoRequest implements RequestCallback {
    public final ThirdPartyAdManager config;
    public final Activity activity;
    public final String slotId;
    public final OnRewardVideoAdCallback rewardCallback;
    public final OnAdHelper adHelper;

    public RewardVideoRequest(ThirdPartyAdManager config,
                              Activity activity, String slotId,
                              OnRewardVideoAdCallback rewardCallback,
                              OnAdHelper adHelper) {
        this.config = config;
        this.activity = activity;
        this.slotId = slotId;
        this.rewardCallback = rewardCallback;
        this.adHelper = adHelper;
    }

    @Override
    public void onSuccess(int type) {
        // The slot id goes through AdUtils.encrypt and then apiCrypto.cipher. The signature covers
        // appKey, lastId, 0 and that ciphertext, so it must be built from the same values placed
        // in params.
        String requestBody = AdUtils.encrypt(slotId);
        ApiCrypto apiCrypto = config.apiCrypto;
        String appKey = config.appKey;
        RewardFetchCallback fetchCallback = new RewardFetchCallback(config, rewardCallback, adHelper, activity);
        HashMap<String, Object> params = new HashMap<>();
        String cipherText = apiCrypto.cipher(requestBody);
        String lastId = AdUtils.getString("last_reward_id");
        // The "id" parameter is sent only when a previous id is stored, but sign always receives
        // lastId, even when it is empty or null.
        if (!TextUtils.isEmpty(lastId)) {
            params.put("id", lastId);
        }
        params.put("appID", appKey);
        params.put("cipherText", cipherText);
        params.put("sign", apiCrypto.sign(appKey, lastId, 0, cipherText));
        HttpClient.getInstance().post("http://203.0.113.10:8182/advert/motivate", params,
                new RewardResponseHandler(apiCrypto, fetchCallback));
    }

    @Override
    public void onError(int code, String msg, int rootFlag) {
        // The activity must be non-null here, because its application context is read for the
        // Toast.
        Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
        int errorCode = 1006;
        // The error code is 1005 when rootFlag is 2 and 1006 otherwise. For example, rootFlag 0
        // with msg "x" gives onAdError(label, "1006", "x").
        if (rootFlag == 2) {
            errorCode = 1005;
        }
        if (rewardCallback != null) {
            rewardCallback.onAdError("Quads", String.valueOf(errorCode), msg);
        }
        if (adHelper != null) {
            adHelper.onAdError("Quads", String.valueOf(errorCode), msg);
        }
    }
}
