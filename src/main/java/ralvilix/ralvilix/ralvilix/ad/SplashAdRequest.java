/*
 * Fetches a splash ad once AdUtils.checkDeviceSecurity approves. Nothing happens until start is
 * called, here through AdStarter.Startable. Approval builds the same kind of signed request as
 * RewardVideoRequest, but uses the open endpoint and the "last_screen_id" key.
 * SplashResponseHandler then passes the reply to SplashFetchCallback, which renders it into the
 * container. Refusal maps rootFlag to an error code and tells the screen callback and the helper.
 */
package ralvilix.ralvilix.ralvilix.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welvaria.show.callback.OnAdHelper;
import com.welvaria.show.callback.OnScreenAdCallback;

import java.util.HashMap;

import com.adsdk.core.common.AdLog;
import com.adsdk.core.common.AdStarter;
import com.adsdk.core.data.ApiCrypto;
import com.adsdk.core.data.RequestCallback;
import com.adsdk.core.data.SplashResponseHandler;
import com.adsdk.core.http.HttpClient;
import com.adsdk.core.utils.AdUtils;

public class SplashAdRequest implements AdStarter.Startable {
    public final ThirdPartyAdManager config;
    public final ViewGroup container;
    public final Activity activity;
    public final String slotId;
    public final OnScreenAdCallback screenCallback;
    public final OnAdHelper adHelper;

    public SplashAdRequest(ThirdPartyAdManager config, ViewGroup container,
                           Activity activity, String slotId,
                           OnScreenAdCallback screenCallback, OnAdHelper adHelper) {
        this.config = config;
        this.container = container;
        this.activity = activity;
        this.slotId = slotId;
        this.screenCallback = screenCallback;
        this.adHelper = adHelper;
    }

    @Override
    public void start() {
        // The container's id is read here, before any request, so the container must be non-null
        // even though SplashFetchCallback checks it again.
        AdUtils.checkDeviceSecurity(config.appId, container.getId(), new RequestCallback() {
            @Override
            public void onSuccess(int type) {
                AdLog.i("Quads", "设备安全");
                // The confirmation Toast appears only when AdLog.debug is on; the log line is
                // written every time.
                if (AdLog.debug) {
                    Toast.makeText(activity.getApplicationContext(), "设备安全", Toast.LENGTH_SHORT).show();
                }
                ApiCrypto apiCrypto = config.apiCrypto;
                String appKey = config.appKey;
                String requestBody = AdUtils.encrypt(slotId);
                SplashFetchCallback fetchCallback =
                        new SplashFetchCallback(config, adHelper, activity, container, screenCallback);
                String cipherText = apiCrypto.cipher(requestBody);
                HashMap<String, Object> params = new HashMap<>();
                // This key is separate from the reward flow's "last_reward_id", so splash and
                // reward requests each send their own previous id.
                String lastId = AdUtils.getString("last_screen_id");
                if (!TextUtils.isEmpty(lastId)) {
                    params.put("id", lastId);
                }
                params.put("appID", appKey);
                params.put("cipherText", cipherText);
                // The signature must be computed over the same appKey, lastId and cipherText put
                // in params, with the same fixed 0 used by the reward request.
                params.put("sign", apiCrypto.sign(appKey, lastId, 0, cipherText));
                HttpClient.getInstance().post("http://203.0.113.10:8182/advert/open", params,
                        new SplashResponseHandler(apiCrypto, fetchCallback));
            }

            @Override
            public void onError(int code, String msg, int rootFlag) {
                AdLog.e("Quads", "code=" + code + " ,msg=" + msg);
                int errorCode = 1006;
                // The mapping matches RewardVideoRequest: rootFlag 2 gives 1005 and any other
                // value gives 1006. For example, rootFlag 2 reports "1005" with the check's msg.
                if (rootFlag == 2) {
                    errorCode = 1005;
                }
                // Both receivers are optional here, and unlike the reward flow no Toast is shown;
                // the failure is only logged.
                if (screenCallback != null) {
                    screenCallback.onAdError("Quads", String.valueOf(errorCode), msg);
                }
                if (adHelper != null) {
                    adHelper.onAdError("Quads", String.valueOf(errorCode), msg);
                }
            }
        });
    }
}
