/*
 * Sets up the ad SDK once and keeps the objects it hands out. init checks its inputs, keeps only a
 * weak reference to the application context, and starts TTAdSdk once per process through the
 * shared AdUtils.sdkInitialized flag. It then creates the TTAdNative used for ad requests.
 * createAdHelper reads the appKey stored by init, so init must run first or that key is null. The
 * destroy methods release the express ads held in the three ad fields and clear those fields, so a
 * second call does nothing.
 */
package ralvilix.ralvilix.ralvilix.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.welvaria.show.QuadsSDKManager;
import com.welvaria.show.callback.OnAdHelper;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.adsdk.core.data.AdHelperImpl;
import com.adsdk.core.data.AdvertDataModel;
import com.adsdk.core.utils.AdUtils;

public class AdNetworkManager {

    public TTAdNative adNative;

    /**
     * Holding the application context weakly means this manager never keeps it alive; get() can
     * return null once it has been collected.
     */
    public WeakReference<Context> contextRef;
    public String appId;
    public String appKey;

    public TTNativeExpressAd expressAd;
    public List<TTNativeExpressAd> expressAdList;
    public List<TTNativeExpressAd> feedAds;

    public boolean initialized = false;
    /**
     * Holds slot ids whose click has already been passed to the helper by SplashLoadListener.
     * Nothing here clears it, so each slot reports at most one click while this manager lives.
     */
    public Set<String> clickedIds = new HashSet<>();

    public void init(Context context, String appId, String appKey) {
        if (context == null) {
            throw new NullPointerException("context is null..");
        }
        if (TextUtils.isEmpty(appId)) {
            throw new NullPointerException("appId is null..");
        }
        this.appId = appId;
        this.appKey = appKey;
        // The application context is stored rather than the one passed in, so an Activity given to
        // init is not kept after it finishes.
        this.contextRef = new WeakReference<>(context.getApplicationContext());
        if (!AdUtils.sdkInitialized) {
            Context appContext = contextRef.get();
            String packageName = context.getPackageName();
            if (!AdUtils.sdkInitialized) {
                TTAdSdk.init(appContext,
                        new TTAdConfig.Builder().appId(appId).useTextureView(false).appName(packageName)
                                .titleBarTheme(1).allowShowNotify(true).allowShowPageWhenScreenLock(true).debug(false)
                                .directDownloadNetworkType(4, 3).supportMultiProcess(false).build());
                // The flag is shared through AdUtils, so a later init on any instance skips SDK
                // setup and reuses the first config, including its appId.
                AdUtils.sdkInitialized = true;
            }
        }
        //创建TTAdNative对象,用于调用广告请求接口
        if (adNative == null) {
            // adNative is created once per instance; a repeated init call keeps the first one and
            // only refreshes appId, appKey and contextRef.
            TTAdManager manager;
            if (!AdUtils.sdkInitialized) {
                Log.e("Quads", "QuadsSdk is not init, please check.");
                manager = null;
            } else {
                manager = TTAdSdk.getAdManager();
            }
            adNative = manager.createAdNative(contextRef.get());
        }
        initialized = true;
    }

    public final OnAdHelper createAdHelper(Activity activity, String slotId) {
        AdvertDataModel advertDataModel = QuadsSDKManager.getInstance().getAdvertDataModel();
        String adType = String.valueOf(1);
        // The helper gets whatever appKey the latest init stored, together with the caller's
        // activity and slot id.
        return new AdHelperImpl(advertDataModel, activity, appKey, slotId, adType, 0);
    }

    public void destroyExpressAd() {
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    public void destroyExpressAds() {
        try {
            // An empty list is left as it is rather than set to null. If one destroy call throws,
            // the exception is printed and the field keeps the list, including ads already
            // destroyed.
            if (expressAdList != null && expressAdList.size() > 0) {
                for (TTNativeExpressAd ad : expressAdList) {
                    ad.destroy();
                }
                expressAdList = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void destroyFeedAds() {
        try {
            // Same rule as for expressAdList: the field is cleared only after every ad in a
            // non-empty list has been destroyed without an exception.
            if (feedAds != null && feedAds.size() > 0) {
                for (TTNativeExpressAd ad : feedAds) {
                    ad.destroy();
                }
                feedAds = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
