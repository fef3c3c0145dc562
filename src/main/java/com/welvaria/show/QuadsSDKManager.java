/*
 * Singleton entry point that sends each ad request to one of three ad networks, chosen by the
 * merchantId of a server-supplied AdvertConfig. init must run first. It stores the application
 * context and appKey, prepares shared preferences and the AdvertDataModel, and starts loadAdData,
 * whose first result is reported once to the init callback. Each show method then picks a config
 * (the splash list, a keyed lookup or a round-robin index kept on the data model) and saves its
 * backId in preferences. It then lazily creates the matching network manager through initPlatform
 * and hands a built request plus a listener to that network. The destroy methods release views
 * held by the managers, and destroy() discards the managers so the next request builds them again.
 */
package com.welvaria.show;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.welvaria.show.callback.OnAdHelper;
import com.welvaria.show.callback.OnDrawAdCallback;
import com.welvaria.show.callback.OnHudongAdCallBack;
import com.welvaria.show.callback.OnInfoStreamAdCallback;
import com.welvaria.show.callback.OnInitAdDataCallback;
import com.welvaria.show.callback.OnInteractionAdCallback;
import com.welvaria.show.callback.OnRewardVideoAdCallback;
import com.welvaria.show.callback.OnScreenAdCallback;
import com.welvaria.show.callback.OnSimpleAdCallback;
import com.welvaria.show.widget.BannerView;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Request;

import org.json.JSONObject;

import ralvilix.ralvilix.ralvilix.ad.AdNetworkManager;
import ralvilix.ralvilix.ralvilix.ad.GdtAdManager;
import ralvilix.ralvilix.ralvilix.ad.GdtBannerListener;
import ralvilix.ralvilix.ralvilix.ad.GdtInterstitialListener;
import ralvilix.ralvilix.ralvilix.ad.GdtNativeExpressListener;
import ralvilix.ralvilix.ralvilix.ad.GdtRewardListener;
import ralvilix.ralvilix.ralvilix.ad.GdtSplashListener;
import ralvilix.ralvilix.ralvilix.ad.ThirdPartyAdManager;
import ralvilix.ralvilix.ralvilix.ad.ThirdPartyBannerListener;
import ralvilix.ralvilix.ralvilix.ad.RewardVideoRequest;
import ralvilix.ralvilix.ralvilix.ad.SplashAdRequest;
import ralvilix.ralvilix.ralvilix.ad.TtBannerExpressListener;
import ralvilix.ralvilix.ralvilix.ad.TtBannerListener;
import ralvilix.ralvilix.ralvilix.ad.TtDrawListener;
import ralvilix.ralvilix.ralvilix.ad.TtInteractionListener;
import ralvilix.ralvilix.ralvilix.ad.TtNativeExpressListener;
import ralvilix.ralvilix.ralvilix.ad.RewardVideoLoadListener;
import ralvilix.ralvilix.ralvilix.ad.SplashLoadListener;
import com.adsdk.core.bean.AdvertConfig;
import com.adsdk.core.common.AdLog;
import com.adsdk.core.common.SplashAdLoader;
import com.adsdk.core.data.AdvertDataModel;
import com.adsdk.core.data.InteractionAdParams;
import com.adsdk.core.data.InteractionCallbackWrapper;
import com.adsdk.core.data.SplashDataCallback;
import com.adsdk.core.http.HttpCallbackWrapper;
import com.adsdk.core.http.HttpClient;
import com.adsdk.core.utils.AdUtils;

/**
 * All shared SDK state lives in public fields that the init, show and destroy methods read and
 * write; apart from instance creation, none of these methods is synchronized.
 */
public class QuadsSDKManager {

    /**
     * Callback given to the three-argument init; it is replaced on every init call and, guarded by
     * callbackEnabled, notified at most once per init.
     */
    public OnInitAdDataCallback initCallback;
    /**
     * Marked volatile so that the double-checked locking in getInstance hands other threads a
     * fully built object.
     */
    public static volatile QuadsSDKManager instance;
    /**
     * Application context taken from whatever context init received, so an Activity passed to init
     * is not held here; it stays null until init runs.
     */
    public Context appContext;

    /**
     * Manager for merchantId 1; initPlatform creates it lazily and destroy sets it back to null.
     */
    public AdNetworkManager ttManager;
    public GdtAdManager gdtManager; // 广点通广告管理器
    public ThirdPartyAdManager thirdPartyManager; // 第三方广告管理器
    public AdvertDataModel advertDataModel; // 广告数据管理类

    /**
     * init sets this to true on every call, even when an earlier call already did; ensureInit
     * throws while it is false.
     */
    public boolean sdkInitSuccess = false;
    public String appKey;
    /**
     * Lets loadAdData forward only its first result after each init. Both load callbacks clear it,
     * so later reloads started by missing configs never reach initCallback.
     */
    public boolean callbackEnabled = true;
    /**
     * Holds the last load failure under the key "errorCode" as "code|message": code 500 with
     * "timeout" becomes "500|timeout". It is reset to null on a successful load.
     */
    public Map<String,String> errorInfo;

    /**
     * The outer null check keeps later calls lock-free. The second check inside the lock stops two
     * threads that both saw null from creating two instances.
     */
    public static QuadsSDKManager getInstance() {
        if(instance == null) {
            synchronized (QuadsSDKManager.class) {
                if(instance == null) {
                    instance = new QuadsSDKManager();
                }
            }
        }
        return instance;
    }

    /* 初始化Quads广告平台 */
    public void init(Context context, String appKey) {
        // Delegates with a null callback, so the load result is only logged or stored in
        // errorInfo.
        init(context, appKey, null);
    }

    public void init(final Context context, final String appKey, final OnInitAdDataCallback initAdDataCallback) {
        // Context, appKey and callback are replaced on every call, while the block below runs only
        // until the first init has set sdkInitSuccess.
        this.initCallback = initAdDataCallback;
        this.appContext = context.getApplicationContext();
        this.appKey = appKey;
        // One-time setup: the preference store and editor are static fields in AdUtils. The show
        // methods keep backIds there, so both must exist before any putString call.
        if (!isSdkInitSuccess()) {
            if(AdUtils.sharedPreferences == null) {
                AdUtils.sharedPreferences = context.getSharedPreferences("QuadsSDK", Context.MODE_PRIVATE);
            }
            if(AdUtils.editor == null){
                AdUtils.editor = AdUtils.sharedPreferences.edit();
            }
            // The data model is built from the application context stored above, never from the
            // caller's context.
            advertDataModel = new AdvertDataModel(appContext);

            String tag = "Quads";
            if (!TextUtils.isEmpty(tag))
                AdLog.tag = tag;
            // Debug logging is switched on here; setDebug can turn it off afterwards.
            AdLog.debug = true;
        }

        sdkInitSuccess = true;
        // callbackEnabled is reset before loading so this init call's callback receives the next
        // load result.
        callbackEnabled = true;
        loadAdData();
    }

    public final void loadAdData() {
        // Either callback below disables further initCallback notices once it has run.
        advertDataModel.loadAdvertData(appKey, new AdvertDataModel.LoadCallback() {
            @Override
            public void onError(int errorCode, String msg) {
                // errorInfo is created lazily and keeps only the latest failure, since each error
                // overwrites the same key.
                if(errorInfo == null){
                    errorInfo = new HashMap<>();
                }
                // The pipe joins code and message so that getLastError and the show methods can
                // split them apart again.
                errorInfo.put("errorCode", errorCode + "|" + msg);
                if (callbackEnabled && initCallback != null)
                    initCallback.onInitAdDataError(errorCode, msg);
                callbackEnabled = false;
            }

            @Override
            public void onSuccess(Object object) {
                if (AdLog.debug) {
                    Log.i(AdLog.tag, "所有广告数据加载成功");
                }
                // Clearing errorInfo makes getLastError return null, so show methods fall back to
                // their own "not configured" messages.
                errorInfo = null;
                if (callbackEnabled && initCallback != null)
                    initCallback.onInitAdDataSuccess();
                callbackEnabled = false;
            }
        });
    }


    /* 展示开屏广告 container可以是FrameLayout，RelativeLayout等ViewGroup */
    public void showSplashScreenAd(Activity activity, FrameLayout container, OnScreenAdCallback onScreenAdCallback) {
        // Throws a RuntimeException if init has not run. The container check comes after it, so a
        // null container returns without any callback.
        ensureInit();
        if (container == null) {
            AdLog.e(AdLog.tag, "advert parent view is null");
            return;
        }

        AdvertDataModel dataModel = advertDataModel;
        // Shared by three paths below: the cached configs, a network response handed to
        // SplashDataCallback, and a direct error when the data model has no context.
        AdvertDataModel.LoadCallback loadCallback = new AdvertDataModel.LoadCallback() {

            @Override
            public void onSuccess(Object data) {
                // The unchecked cast expects a list of AdvertConfig; a null or empty list reports
                // code 1000.
                List<AdvertConfig> splashConfigs = (List<AdvertConfig>) data;
                if(splashConfigs == null || splashConfigs.size() == 0) {
                    onScreenAdCallback.onAdError("Quads", String.valueOf(1000), "没有配置广告位，请与管理员联系");
                    return;
                }
                // The splash config's backId is stored as "backAdId" and later sent as the "flag"
                // field of the next splash request.
                AdvertConfig backConfig = advertDataModel.getSplashConfig();
                if(backConfig != null){
                    AdUtils.putString("backAdId", backConfig.getBackId());
                }
                AdvertConfig advertConfig = advertDataModel.getSplashConfig();
                if(advertConfig == null) {
                    onScreenAdCallback.onAdError("Quads", String.valueOf(1000), "没有配置开屏广告位，请与管理员联系");
                    return;
                }

                // parseInt throws NumberFormatException if the merchant id is not numeric; the
                // value picks the network branch below.
                int merchantId = Integer.parseInt(advertConfig.getMerchantId());
                // initPlatform must run before the branch. The branches read ttManager, gdtManager
                // or thirdPartyManager, and these are null until created there.
                initPlatform(advertConfig.getAppId(), merchantId);
                // isSplash marks the data model as serving a splash; every other show method sets
                // it to false.
                advertDataModel.isSplash = true;
                if (merchantId == 1) {
                    String advertId = advertConfig.getAdvertId();
                    // A manager can exist without being initialized. In that case it is
                    // initialized with the Activity and the ids it already stores.
                    if (!ttManager.initialized) {
                        ttManager.init(activity, ttManager.appId, ttManager.appKey);
                    }
                    OnAdHelper helper = ttManager.createAdHelper(activity, advertId);
                    // advertId is removed from the manager's clickedIds before the new load, so a
                    // click recorded for an earlier ad with the same id does not carry over.
                    ttManager.clickedIds.remove(advertId);
                    AdSlot slot = new AdSlot.Builder().setCodeId(AdUtils.resolveAdvertId(advertId))
                            .setSupportDeepLink(true).setImageAcceptedSize(1080, 1920).build();
                    ttManager.adNative.loadSplashAd(slot,
                            new SplashLoadListener(ttManager, onScreenAdCallback, helper, container, advertId), 3000);
                } else if (merchantId == 2) {
                    // Merchant 2 is handed to showGdtSplashAd, which builds its own splash ad and
                    // shows it in the container.
                    showGdtSplashAd(activity, container, advertConfig, onScreenAdCallback);
                } else if(merchantId == 3) {
                    String advertId = advertConfig.getAdvertId();
                    // The container was already checked for null at entry, so in practice this
                    // guard rejects only an empty advertId, reporting 1002.
                    if (!TextUtils.isEmpty(advertId) && container != null) {
                        if (!thirdPartyManager.initialized) {
                            thirdPartyManager.init(activity, thirdPartyManager.appId, "");
                        }
                        OnAdHelper helper = thirdPartyManager.createAdHelper(activity, advertId);
                        // SplashAdLoader keeps a static shared instance, created here on first
                        // use.
                        if (SplashAdLoader.instance == null) {
                            SplashAdLoader.instance = new SplashAdLoader();
                        }
                        SplashAdLoader.instance.loadSplash(activity, thirdPartyManager.mediaId,
                                new SplashAdRequest(thirdPartyManager, container, activity, advertId,
                                        onScreenAdCallback, helper));
                    } else {
                        onScreenAdCallback.onAdError("Quads", String.valueOf(1002), "广告id或parentView为空");
                    }
                } else {
                    // Unknown merchant ids report 1000; the log line below still runs after every
                    // branch.
                    onScreenAdCallback.onAdError("Quads",String.valueOf(1000),"暂无广告来源");
                }
                AdLog.i("Quads","当前播放的广告来源："+merchantId);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // The three negative codes are forwarded unchanged; every other failure is
                // reported as 1001 with the original message.
                if (errorCode == -1001 || errorCode == -1002 || errorCode == -1003){
                    onScreenAdCallback.onAdError("Quads", String.valueOf(errorCode), errorMsg);
                } else {
                    onScreenAdCallback.onAdError("Quads", String.valueOf(1001), errorMsg);
                }
            }
        };

        // Without a context the data model cannot build the request, so the loader fails with 1002
        // before any network call.
        if (dataModel.context == null) {
            AdLog.e("Quads", "初始化失败，请尝试重新初始化");
            loadCallback.onError(1002, "初始化失败，请尝试重新初始化");
        } else if (dataModel.splashConfigs != null) {
            // 已缓存开屏配置，直接使用
            loadCallback.onSuccess(dataModel.splashConfigs);
        } else {
            // A backAdId stored by an earlier splash is sent as "flag"; when none is stored yet,
            // the field is left out.
            String flag = AdUtils.getString("backAdId");
            JSONObject requestJson = new JSONObject();
            try {
                requestJson.put("packageLink", dataModel.context.getPackageName());
                if (!TextUtils.isEmpty(flag)) {
                    requestJson.put("flag", flag);
                }
                requestJson.put("phoneFlag", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The data model and loadCallback are handed to SplashDataCallback, which handles the
            // response of this POST; the method returns without waiting for it.
            HttpClient.getInstance().postJson("http://203.0.113.10:8080/api/getRandomOpen", requestJson.toString(), null,
                    new SplashDataCallback(dataModel, loadCallback));
        }

    }

    /* 展示Banner广告 container可以是FrameLayout，RelativeLayout等ViewGroup */
    public void showBannerAd(Activity activity, FrameLayout container, int width, int height, String key, OnSimpleAdCallback onSimpleAdCallback) {
        ensureInit();
        AdLog.i("Quads", "banner尺寸key：" + key);
        // The banner config is looked up by key through getAdvertConfig; null means the key is not
        // configured or the data has not loaded yet.
        AdvertConfig advertConfig = advertDataModel.getAdvertConfig(key);
        if (advertConfig == null) {
            // A reload is started for later calls, while this call reports an error at once: the
            // stored "code|message" if there is one, else 1000.
            loadAdData();
            String error = getLastError();
            if (TextUtils.isEmpty(error)) {
                onSimpleAdCallback.onAdError("Quads", String.valueOf(1000), "没有配置Banner广告位，请与管理员联系");
            } else {
                // Splitting with limit 2 keeps any further pipes inside the message:
                // "500|bad|data" gives "500" and "bad|data". getLastError returns only strings
                // that contain a pipe, so index 1 always exists.
                String[] errorInfo = error.split("\\|", 2);
                onSimpleAdCallback.onAdError("Quads",errorInfo[0], errorInfo[1]);
            }
            return;
        }
        advertDataModel.isSplash = false;
        // The backId is stored under "bannerBackId" only when present, so an empty one does not
        // overwrite an earlier value.
        String backId = advertConfig.getBackId();
        if (!TextUtils.isEmpty(backId)) {
            AdUtils.putString("bannerBackId", backId);
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric merchant id, as parseInt
        // does in the splash path.
        int merchantId = Integer.valueOf(advertConfig.getMerchantId());
        initPlatform(advertConfig.getAppId(), merchantId);
        if (merchantId == 1) {
            String advertId = advertConfig.getAdvertId();
            if (!ttManager.initialized) {
                ttManager.init(activity, ttManager.appId, ttManager.appKey);
            }
            OnAdHelper helper = ttManager.createAdHelper(activity, advertId);
            ttManager.clickedIds.remove(advertId);
            // A width of zero or less means full screen width, read in pixels from the default
            // display.
            if (width <= 0) {
                Point point = new Point();
                activity.getWindowManager().getDefaultDisplay().getSize(point);
                width = point.x;
            }
            // Both sizes are converted from pixels to dp before they go into the express slot.
            int expressWidth = AdUtils.pxToDp(activity, width);
            int expressHeight = AdUtils.pxToDp(activity, height);
            AdSlot slot = new AdSlot.Builder().setCodeId(AdUtils.resolveAdvertId(advertId)).setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(expressWidth, expressHeight).setImageAcceptedSize(600, 257).setAdCount(1).build();
            ttManager.adNative.loadBannerExpressAd(slot,
                    new TtBannerListener(ttManager, container, onSimpleAdCallback, helper, advertId, activity));
        } else if (merchantId == 2) {
            String advertId = advertConfig.getAdvertId();
            if (!gdtManager.initialized) {
                gdtManager.init(activity, gdtManager.appId, "");
            }
            OnAdHelper helper = gdtManager.createAdHelper(activity, advertId);
            gdtManager.clickedIds.remove(advertId);
            // Each call creates a new banner view that replaces gdtManager.bannerView. The
            // container is emptied first so only this banner is shown.
            gdtManager.bannerView = new UnifiedBannerView(activity, AdUtils.resolveAdvertId(advertId),
                    new GdtBannerListener(gdtManager, onSimpleAdCallback, helper, container, advertId));
            container.removeAllViews();
            if (width <= 0) {
                Point point = new Point();
                activity.getWindowManager().getDefaultDisplay().getSize(point);
                width = point.x;
            }
            // 未指定高度时按 6.4:1 的比例计算
            int bannerHeight = height <= 0 ? Math.round(width / 6.4F) : height;
            // A width of 1080 with no height gives Math.round(168.75) = 169 pixels.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, bannerHeight);
            container.addView(gdtManager.bannerView, params);
            gdtManager.bannerView.loadAD();
            // Each created view is also appended to bannerViews, so earlier banners stay reachable
            // after bannerView is replaced.
            if (gdtManager.bannerViews == null) {
                gdtManager.bannerViews = new ArrayList<>();
            }
            gdtManager.bannerViews.add(gdtManager.bannerView);
        } else if (merchantId == 3) {
            String advertId = advertConfig.getAdvertId();
            // This method does not check the container at entry, so both an empty advertId and a
            // null container report 1002 here.
            if (!TextUtils.isEmpty(advertId) && container != null) {
                if (!thirdPartyManager.initialized) {
                    thirdPartyManager.init(activity, thirdPartyManager.appId, "");
                }
                OnAdHelper helper = thirdPartyManager.createAdHelper(activity, advertId);
                // The container's view id and the platform app id go to
                // AdUtils.checkDeviceSecurity, together with a ThirdPartyBannerListener that
                // receives the container and callback.
                AdUtils.checkDeviceSecurity(thirdPartyManager.appId, container.getId(),
                        new ThirdPartyBannerListener(thirdPartyManager, advertId, activity, helper, container, onSimpleAdCallback));
            } else {
                onSimpleAdCallback.onAdError("Quads", String.valueOf(1002), "广告id或parentView为空");
            }
        } else {
            onSimpleAdCallback.onAdError("Quads",String.valueOf(1000),"暂无广告来源");
        }

    }

    /* 展示信息流广告 */
    public void showInfoStream(Activity activity, float width, float height, int ad_count, String key,
                               OnInfoStreamAdCallback infoStreamAdCallback){
        ensureInit();
        AdvertDataModel dataModel = advertDataModel;
        AdvertConfig advertConfig = null;
        // An empty key skips the lookup, leaving advertConfig null and leading to the error path
        // below.
        if (!TextUtils.isEmpty(key)) {
            List<AdvertConfig> configs;
            // Missing data or a missing key gives a null list, which is handled like an empty one.
            if (dataModel.advertData == null || dataModel.advertData.getAdvertData() == null) {
                configs = null;
            } else {
                configs = dataModel.advertData.getAdvertData().get(key);
            }
            // 轮询选取广告位
            if (configs != null && configs.size() != 0) {
                // infoIndex lives on the data model and is shared by all info-stream keys. With
                // three configs and infoIndex 3, it wraps to 0, picks the first config and becomes
                // 1.
                if (dataModel.infoIndex >= configs.size()) {
                    dataModel.infoIndex = 0;
                }
                advertConfig = configs.get(dataModel.infoIndex);
                dataModel.infoIndex++;
            }
        }
        if(advertConfig == null) {
            loadAdData();
            String error = getLastError();
            if (TextUtils.isEmpty(error)) {
                infoStreamAdCallback.onAdError("Quads", String.valueOf(1000), "没有配置信息流广告位，请与管理员联系");
            } else {
                String[] errorInfo = error.split("\\|", 2);
                infoStreamAdCallback.onAdError("Quads",errorInfo[0], errorInfo[1]);
            }
            return;
        }
        String backId = advertConfig.getBackId();
        if (!TextUtils.isEmpty(backId)) {
            AdUtils.putString("infoBackId", backId);
        }
        int merchantId = Integer.valueOf(advertConfig.getMerchantId());
        initPlatform(advertConfig.getAppId(), merchantId);
        advertDataModel.isSplash = false;
        if (merchantId == 1) {
            String advertId = advertConfig.getAdvertId();
            if (!ttManager.initialized) {
                ttManager.init(activity, ttManager.appId, ttManager.appKey);
            }
            OnAdHelper helper = ttManager.createAdHelper(activity, advertId);
            ttManager.clickedIds.remove(advertId);
            // Width falls back to screen width in pixels, as in showBannerAd; height has no
            // fallback.
            if (width <= 0.0F) {
                Point point = new Point();
                activity.getWindowManager().getDefaultDisplay().getSize(point);
                width = point.x;
            }
            // At most three ads are requested: 5 becomes 3, and 0 becomes 1 in the slot below.
            if (ad_count > 3) {
                ad_count = 3;
            }
            float expressWidth = AdUtils.pxToDp(activity, width);
            float expressHeight = AdUtils.pxToDp(activity, height);
            AdSlot slot = new AdSlot.Builder().setCodeId(AdUtils.resolveAdvertId(advertId)).setSupportDeepLink(true)
                    .setAdCount(ad_count == 0 ? 1 : ad_count).setExpressViewAcceptedSize(expressWidth, expressHeight).build();
            ttManager.adNative.loadNativeExpressAd(slot,
                    new TtNativeExpressListener(ttManager, infoStreamAdCallback, helper, advertId, activity));
        } else if (merchantId == 2) {
            String advertId = advertConfig.getAdvertId();
            OnAdHelper helper = gdtManager.createAdHelper(activity, advertId);
            gdtManager.clickedIds.remove(advertId);
            if (ad_count > 3) {
                ad_count = 3;
            }
            // 宽度撑满，高度自适应
            ADSize size = new ADSize(-1, -2);
            // NativeExpressAD gets its context from gdtManager.contextRef, not from the Activity
            // passed to this method.
            gdtManager.nativeExpressAd = new NativeExpressAD(gdtManager.contextRef.get(), size,
                    AdUtils.resolveAdvertId(advertId),
                    new GdtNativeExpressListener(gdtManager, infoStreamAdCallback, helper, advertId));
            // loadAD asks for 1 to 3 ads after the clamp above.
            gdtManager.nativeExpressAd.loadAD(ad_count == 0 ? 1 : ad_count);
        } else {
            infoStreamAdCallback.onAdError("Quads",String.valueOf(1000),"暂无广告来源");
        }
    }

    /* 展示激励广告 */
    public void showRewardVideoAd(Activity activity, OnRewardVideoAdCallback rewardVideoAdCallback) {
        ensureInit();
        AdvertDataModel dataModel = advertDataModel;
        List<AdvertConfig> configs;
        if (dataModel.advertData == null || dataModel.advertData.getAdvertData() == null) {
            configs = null;
        } else {
            // Reward configs always come from the fixed key "JLSP" and rotate through rewardIndex,
            // the same way info-stream configs use infoIndex.
            configs = dataModel.advertData.getAdvertData().get("JLSP");
        }
        AdvertConfig advertConfig = null;
        if (configs != null && configs.size() != 0) {
            if (dataModel.rewardIndex >= configs.size()) {
                dataModel.rewardIndex = 0;
            }
            advertConfig = configs.get(dataModel.rewardIndex);
            dataModel.rewardIndex++;
        }
        if(advertConfig == null){
            loadAdData();
            String error = getLastError();
            if (TextUtils.isEmpty(error)) {
                rewardVideoAdCallback.onAdError("Quads", String.valueOf(1000), "没有找到匹配的激励视频资源");
            } else {
                String[] errorInfo = error.split("\\|", 2);
                rewardVideoAdCallback.onAdError("Quads",errorInfo[0], errorInfo[1]);
            }
            return;
        }
        String backId = advertConfig.getBackId();
        if (!TextUtils.isEmpty(backId)) {
            AdUtils.putString("rewardBackId", backId);
        }
        int merchantId = Integer.parseInt(advertConfig.getMerchantId());
        initPlatform(advertConfig.getAppId(), merchantId);
        advertDataModel.isSplash = false;
        if(merchantId == 1) {
            String advertId = advertConfig.getAdvertId();
            if (!ttManager.initialized) {
                ttManager.init(activity, ttManager.appId, ttManager.appKey);
            }
            OnAdHelper helper = ttManager.createAdHelper(activity, advertId);
            ttManager.clickedIds.remove(advertId);
            // The reward slot uses a fixed 500 by 500 express size and passes ttManager.appKey as
            // the user id.
            AdSlot slot = new AdSlot.Builder().setCodeId(AdUtils.resolveAdvertId(advertId))
                    .setExpressViewAcceptedSize(500.0F, 500.0F).setSupportDeepLink(true).setUserID(ttManager.appKey)
                    .setOrientation(1).setMediaExtra("media_extra").build();
            ttManager.adNative.loadRewardVideoAd(slot,
                    new RewardVideoLoadListener(ttManager, rewardVideoAdCallback, helper, advertId, activity));
        } else if(merchantId == 2) {
            String advertId = advertConfig.getAdvertId();
            if (!gdtManager.initialized) {
                gdtManager.init(activity, gdtManager.appId, "");
            }
            OnAdHelper helper = gdtManager.createAdHelper(activity, advertId);
            gdtManager.clickedIds.remove(advertId);
            // The new RewardVideoAD is kept on gdtManager so that getGDTRewardVideoAd can return
            // it and destroyRewardVideoView can drop it.
            gdtManager.rewardVideoAd = new RewardVideoAD(activity, AdUtils.resolveAdvertId(advertId),
                    new GdtRewardListener(gdtManager, activity, rewardVideoAdCallback, helper, advertId), true);
            gdtManager.rewardVideoAd.loadAD();
        } else if(merchantId == 3) {
            String advertId = advertConfig.getAdvertId();
            OnAdHelper helper = thirdPartyManager.createAdHelper(activity, advertId);
            // The third-party reward request also goes through AdUtils.checkDeviceSecurity, with
            // the Activity's task id where the banner path passes a view id.
            AdUtils.checkDeviceSecurity(thirdPartyManager.appId, activity.getTaskId(),
                    new RewardVideoRequest(thirdPartyManager, activity, advertId, rewardVideoAdCallback, helper));
        } else {
            rewardVideoAdCallback.onAdError("Quads",String.valueOf(1000),"暂无广告来源");
        }
        // This log runs after every branch, including the unknown-merchant error.
        AdLog.i("Quads","当前播放的激励视频backId=" + advertConfig.getBackId());

    }

    /* 展示draw广告 */
    public void showDrawsAd(Activity activity, int ad_count, OnDrawAdCallback onDrawAdCallback){
        ensureInit();
        AdvertDataModel dataModel = advertDataModel;
        List<AdvertConfig> configs;
        // Draw configs merge the "DRAWXXL" list and then "drawXXL_TT" into one new list, so
        // drawIndex rotates across both. With two and one entries, indices 0 and 1 pick DRAWXXL
        // and 2 picks drawXXL_TT.
        if (dataModel.advertData == null || dataModel.advertData.getAdvertData() == null) {
            configs = null;
        } else {
            configs = new ArrayList<>();
            if (dataModel.advertData.getAdvertData().containsKey("DRAWXXL")) {
                // requireNonNull throws if a key is present but maps to null.
                configs.addAll(Objects.requireNonNull(dataModel.advertData.getAdvertData().get("DRAWXXL")));
            }
            if (dataModel.advertData.getAdvertData().containsKey("drawXXL_TT")) {
                configs.addAll(Objects.requireNonNull(dataModel.advertData.getAdvertData().get("drawXXL_TT")));
            }
        }
        AdvertConfig advertConfig = null;
        if (configs != null && configs.size() != 0) {
            if (dataModel.drawIndex >= configs.size()) {
                dataModel.drawIndex = 0;
            }
            advertConfig = configs.get(dataModel.drawIndex);
            dataModel.drawIndex++;
        }
        if(advertConfig == null) {
            loadAdData();
            String error = getLastError();
            if (TextUtils.isEmpty(error)) {
                onDrawAdCallback.onAdError("Quads", String.valueOf(1000), "没有配置draw广告位，请与管理员联系");
            } else {
                String[] errorInfo = error.split("\\|", 2);
                onDrawAdCallback.onAdError("Quads",errorInfo[0], errorInfo[1]);
            }
            return;
        }
        String backId = advertConfig.getBackId();
        if (!TextUtils.isEmpty(backId)) {
            AdUtils.putString("drawBackId", backId);
        }
        int merchantId = Integer.valueOf(advertConfig.getMerchantId());
        initPlatform(advertConfig.getAppId(), merchantId);
        advertDataModel.isSplash = false;
        // Only merchant 1 serves draw ads; any other id reports 1000.
        if (merchantId == 1) {
            String advertId = advertConfig.getAdvertId();
            if (!ttManager.initialized) {
                ttManager.init(activity, ttManager.appId, ttManager.appKey);
            }
            OnAdHelper helper = ttManager.createAdHelper(activity, advertId);
            ttManager.clickedIds.remove(advertId);
            if (ad_count > 3) {
                ad_count = 3;
            }
            // Width in dp is screen pixels divided by density, plus 0.5, with a density of 0 or
            // less treated as 1. 1080 pixels at density 3 gives 360.5.
            float density = activity.getResources().getDisplayMetrics().density;
            float expressWidth = activity.getResources().getDisplayMetrics().widthPixels / (density <= 0.0F ? 1.0F : density)
                    + 0.5F;
            Display defaultDisplay = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            // getRealMetrics, available from API 17, measures the full display including system
            // bars; older devices use getMetrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                defaultDisplay.getRealMetrics(metrics);
            } else {
                defaultDisplay.getMetrics(metrics);
            }
            int heightPixels = metrics.heightPixels;
            int miuiNotch = 0;
            if (AdUtils.isMiui()) {
                try {
                    // SystemProperties is not public API, so it is reached by reflection. Any
                    // failure is printed and miuiNotch stays 0.
                    Class<?> systemProperties = activity.getClassLoader().loadClass("android.os.SystemProperties");
                    miuiNotch = (Integer) systemProperties.getMethod("getInt", String.class, int.class)
                            .invoke(systemProperties, "ro.miui.notch", 0);
                } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                        | IllegalArgumentException | InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
            int expressHeight;
            // 刘海屏时扣除状态栏高度
            if (miuiNotch == 1 || AdUtils.hasNotchInScreen(activity)
                    || activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism")
                    || AdUtils.hasCutoutInScreen(activity) || AdUtils.hasNotchBySystem()) {
                // The status bar height comes from the platform dimen "status_bar_height"; if that
                // resource is not found, nothing is subtracted. For example, 2400 real pixels
                // minus an 80-pixel status bar leaves 2320 pixels before the dp conversion.
                int identifier = activity.getApplicationContext().getResources()
                        .getIdentifier("status_bar_height", "dimen", "android");
                expressHeight = AdUtils.screenPxToDp(activity,
                        heightPixels - (identifier > 0
                        ? activity.getApplicationContext().getResources().getDimensionPixelSize(identifier) : 0.0F));
            } else {
                expressHeight = AdUtils.screenPxToDp(activity, heightPixels);
            }
            // The ad count is 1 to 3 after the clamp above, with 0 mapped to 1.
            AdSlot slot = new AdSlot.Builder().setCodeId(AdUtils.resolveAdvertId(advertId)).setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(expressWidth, expressHeight).setAdCount(ad_count != 0 ? ad_count : 1).build();
            ttManager.adNative.loadExpressDrawFeedAd(slot, new TtDrawListener(ttManager, onDrawAdCallback, helper));
        } else {
            onDrawAdCallback.onAdError("Quads",String.valueOf(1000),"暂无广告来源");
        }
    }

    /* 展示Banner广告 container可以是FrameLayout，RelativeLayout等ViewGroup */
    public void showTTBannerAd(Activity activity, FrameLayout bannerContainer, int width, int height,String key, OnSimpleAdCallback onSimpleAdCallback) {
        ensureInit();
        AdLog.i("Quads", "banner尺寸key：" + key);
        // Same lookup and error handling as showBannerAd, with its own "not found" message.
        AdvertConfig advertConfig = advertDataModel.getAdvertConfig(key);
        if (advertConfig == null) {
            loadAdData();
            String error = getLastError();
            if (TextUtils.isEmpty(error)) {
                onSimpleAdCallback.onAdError("Quads", String.valueOf(1000), "没有找到匹配的Banner广告位");
            } else {
                String[] errorInfo = error.split("\\|", 2);
                onSimpleAdCallback.onAdError("Quads",errorInfo[0], errorInfo[1]);
            }
            return;
        }
        String backId = advertConfig.getBackId();
        if (!TextUtils.isEmpty(backId)) {
            AdUtils.putString("bannerBackId", backId);
        }
        int merchantId = Integer.valueOf(advertConfig.getMerchantId());
        initPlatform(advertConfig.getAppId(), merchantId);
        advertDataModel.isSplash = false;
        if (merchantId == 1) {
            String advertId = advertConfig.getAdvertId();
            if (!ttManager.initialized) {
                ttManager.init(activity, ttManager.appId, ttManager.appKey);
            }
            OnAdHelper helper = ttManager.createAdHelper(activity, advertId);
            ttManager.clickedIds.remove(advertId);
            // Width and height go into the slot as given, with no pixel-to-dp conversion and no
            // screen-width fallback as in showBannerAd.
            AdSlot slot = new AdSlot.Builder().setCodeId(AdUtils.resolveAdvertId(advertId)).setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(width, height).setImageAcceptedSize(600, 257).setAdCount(1).build();
            ttManager.adNative.loadBannerExpressAd(slot,
                    new TtBannerExpressListener(ttManager, bannerContainer, onSimpleAdCallback, helper, advertId, activity));
        } else {
            onSimpleAdCallback.onAdError("Quads",String.valueOf(1000),"暂无广告来源");
        }
    }

    /**
     * Creates each network manager once, initialized with the application context, this platform
     * app id and the SDK appKey. While a manager exists, later calls do nothing, so a different
     * platformAppId is ignored until destroy clears the manager.
     */
    public final void initPlatform(String platformAppId, int merchantId) {
        if(merchantId == 1) {
            if(null == ttManager) {
                ttManager = new AdNetworkManager();
                ttManager.init(appContext, platformAppId, appKey);
            }
        } else if(merchantId == 2) {
            if(null == gdtManager) {
                gdtManager = new GdtAdManager();
                gdtManager.init(appContext, platformAppId, appKey);
            }
        } else if(merchantId == 3) {
            if(null == thirdPartyManager) {
                thirdPartyManager = new ThirdPartyAdManager();
                thirdPartyManager.init(appContext, platformAppId, appKey);
            }
        }
    }

    // 展示广点通开屏广
    public final void showGdtSplashAd(Activity activity, ViewGroup viewGroup, AdvertConfig advertConfig, OnScreenAdCallback screenAdCallback){
        // Expects gdtManager to exist already, as initPlatform creates it in showSplashScreenAd
        // before calling here.
        String advertId = advertConfig.getAdvertId();
        if (!gdtManager.initialized) {
            gdtManager.init(activity, gdtManager.appId, "");
        }
        OnAdHelper helper = gdtManager.createAdHelper(activity, advertId);
        gdtManager.clickedIds.remove(advertId);
        // The SplashAD is not kept in a field; fetchAndShowIn loads it and places it in viewGroup.
        new SplashAD(activity, AdUtils.resolveAdvertId(advertId),
                new GdtSplashListener(gdtManager, screenAdCallback, helper, advertId), 0).fetchAndShowIn(viewGroup);
    }

    /**
     * Returns the last reward ad that showRewardVideoAd created for merchant 2. It is null when no
     * gdtManager exists or destroyRewardVideoView has cleared it.
     */
    public RewardVideoAD getGDTRewardVideoAd() {
        if(gdtManager == null) {
            return null;
        }

        return gdtManager.rewardVideoAd;
    }

    /**
     * Called at the start of each show method except showInteractionAd, turning a missing init
     * into an unchecked exception.
     */
    public final void ensureInit() {
        if (!isSdkInitSuccess()) {
            throw new RuntimeException("quads sdk is not init..");

        }
    }

    public boolean isSdkInitSuccess() {
        return sdkInitSuccess;
    }

    /**
     * Lazily builds the data model; before init, appContext is still null and is passed on as it
     * is.
     */
    public AdvertDataModel getAdvertDataModel() {
        if(advertDataModel == null) {
            advertDataModel = new AdvertDataModel(appContext);
        }
        return advertDataModel;
    }

    /* 返回 "错误码|错误信息" 格式的最近一次加载错误 */
    public final String getLastError() {
        // Only a non-empty value containing a pipe is returned, so callers can split it into code
        // and message without checking its length.
        if (errorInfo != null && errorInfo.containsKey("errorCode")) {
            String error = errorInfo.get("errorCode");
            if (!TextUtils.isEmpty(error) && error.contains("|")) {
                return error;
            }
        }
        return null;
    }

    /* 销毁Banner广告View */
    public void destroyBannerView(){
        // Each manager is optional, since initPlatform creates only the ones that served configs
        // have needed.
        if(ttManager != null){
            ttManager.destroyFeedAds();
        }
        if(gdtManager != null) {
            gdtManager.destroyBanner();
        }
        if(thirdPartyManager!=null){
            // The third-party banner is destroyed here directly and its field cleared, so it
            // cannot be destroyed twice.
            BannerView bannerView = thirdPartyManager.bannerView;
            if (bannerView != null) {
                bannerView.destroy();
                thirdPartyManager.bannerView = null;
            }
        }
    }

    /* 销毁模板广告View */
    public void destroyExpressView(){
        if(ttManager != null){
            ttManager.destroyExpressAds();
        }
        if(gdtManager != null) {
            gdtManager.destroyExpress();
        }
    }

    /* 销毁互动广告View */
    public void destroyInsertExpressView() {
        if(ttManager != null){
            ttManager.destroyExpressAd();
        }
        if(gdtManager != null){
            gdtManager.destroyInsert();
        }
    }

    /* 销毁激励视频广告View */
    public void destroyRewardVideoView() {
        // Only drops the reference; the ad object itself receives no call.
        if(gdtManager != null && gdtManager.rewardVideoAd != null){
            gdtManager.rewardVideoAd = null;
        }
    }

    /**
     * Marks each manager uninitialized, destroys its ad views, clears its weak context reference
     * and sets it to null, so the next show call re-creates it through initPlatform.
     * sdkInitSuccess, advertDataModel and appKey are kept, so init is not needed again.
     */
    public void destroy(){
        if(ttManager != null){
            ttManager.initialized = false;
            ttManager.clickedIds.clear();
            ttManager.destroyExpressAd();
            ttManager.destroyFeedAds();
            ttManager.destroyExpressAds();
            if (ttManager.adNative != null) {
                ttManager.adNative = null;
            }
            WeakReference<Context> contextRef = ttManager.contextRef;
            if (contextRef != null) {
                contextRef.clear();
                ttManager.contextRef = null;
            }
            ttManager = null;
        }
        if(gdtManager != null){
            gdtManager.initialized = false;
            if (gdtManager.rewardVideoAd != null) {
                gdtManager.rewardVideoAd = null;
            }
            gdtManager.destroyExpress();
            gdtManager.destroyBanner();
            gdtManager.destroyInsert();
            WeakReference<Context> contextRef = gdtManager.contextRef;
            if (contextRef != null) {
                contextRef.clear();
                gdtManager.contextRef = null;
            }
            gdtManager = null;
        }
        if(thirdPartyManager != null) {
            BannerView bannerView = thirdPartyManager.bannerView;
            if (bannerView != null) {
                bannerView.destroy();
                thirdPartyManager.bannerView = null;
            }
            WeakReference<Context> contextRef = thirdPartyManager.contextRef;
            if (contextRef != null) {
                contextRef.clear();
                thirdPartyManager.contextRef = null;
            }
            thirdPartyManager = null;
        }
    }

    public void showInteractionAd(OnHudongAdCallBack onHudongAdCallBack) {
        // Unlike the other show methods, this one does not call ensureInit and builds its request
        // directly from appContext, which only init sets.
        InteractionAdParams params = new InteractionAdParams();
        String packageName = appContext.getPackageName();
        Map<String,Object> queryParams = new HashMap<>();
        queryParams.put("packageLink", packageName);
        queryParams.put("phoneFlag", 0);
        HttpClient httpClient = HttpClient.getInstance();
        InteractionCallbackWrapper callbackWrapper = new InteractionCallbackWrapper(params, onHudongAdCallBack);
        Request.Builder builder = new Request.Builder();
        builder.tag("");
        // queryParams always holds two entries here, so the branch below is the one taken.
        if (queryParams.size() == 0) {
            builder.url("http://203.0.113.10:8080/interactAdvertApi/getInteractAdvert").method("GET", null);
        } else {
            // 拼接 GET 请求参数
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append("http://203.0.113.10:8080/interactAdvertApi/getInteractAdvert");
            urlBuilder.append("?");
            // Entries are joined as key=value pairs, each followed by '&'. HashMap order is not
            // fixed, so the query may read packageLink=<package>&phoneFlag=0 or the reverse.
            for (Map.Entry<String, Object> entry : queryParams.entrySet()) {
                urlBuilder.append(entry.getKey());
                urlBuilder.append("=");
                urlBuilder.append(entry.getValue().toString());
                urlBuilder.append("&");
            }
            // Removes the trailing '&' left by the last entry; the map is not empty in this
            // branch, so there is always one to remove.
            urlBuilder.deleteCharAt(urlBuilder.length() - 1);
            builder.url(urlBuilder.toString());
            builder.get();
        }
        // Headers are added through HttpClient.addHeaders before building. The call is enqueued on
        // the OkHttp client and returns at once, with the response going to HttpCallbackWrapper,
        // which wraps the params and the caller's callback.
        Request request = httpClient.addHeaders(builder, null).build();
        httpClient.okHttpClient.newCall(request).enqueue(new HttpCallbackWrapper(httpClient, callbackWrapper));
    }

    /**
     * Overrides the debug flag that init forces to true; a call made before init lasts only until
     * init runs.
     */
    public void setDebug(boolean debug) {
        AdLog.debug = debug;
    }

    public void showInteractionExpressAd(Activity activity, ViewGroup parentView, int width, float height, String key,final OnInteractionAdCallback callback){
        ensureInit();
        AdvertDataModel dataModel = advertDataModel;
        AdvertConfig advertConfig = null;
        if (!TextUtils.isEmpty(key)) {
            List<AdvertConfig> configs;
            if (dataModel.advertData == null || dataModel.advertData.getAdvertData() == null) {
                configs = null;
            } else {
                configs = dataModel.advertData.getAdvertData().get(key);
            }
            if (configs != null && configs.size() != 0) {
                // insertIndex rotates interstitial configs the same way infoIndex does and is
                // likewise shared across keys.
                if (dataModel.insertIndex >= configs.size()) {
                    dataModel.insertIndex = 0;
                }
                advertConfig = configs.get(dataModel.insertIndex);
                dataModel.insertIndex++;
            }
        }
        if(advertConfig == null){
            loadAdData();
            String error = getLastError();
            if (TextUtils.isEmpty(error)) {
                callback.onAdError("Quads", String.valueOf(1000), "没有配置插屏广告位，请与管理员联系");
            } else {
                String[] errorInfo = error.split("\\|", 2);
                callback.onAdError("Quads",errorInfo[0], errorInfo[1]);
            }
            return;
        }
        String backId = advertConfig.getBackId();
        if (!TextUtils.isEmpty(backId)) {
            AdUtils.putString("insertBackId", backId);
        }
        int merchantId = Integer.valueOf(advertConfig.getMerchantId());
        initPlatform(advertConfig.getAppId(), merchantId);
        advertDataModel.isSplash = false;
        if (merchantId == 1) {
            String advertId = advertConfig.getAdvertId();
            if (!ttManager.initialized) {
                ttManager.init(activity, ttManager.appId, ttManager.appKey);
            }
            OnAdHelper helper = ttManager.createAdHelper(activity, advertId);
            ttManager.clickedIds.remove(advertId);
            // A width of zero or less falls back to screen width in pixels; the float height has
            // no fallback.
            if (width <= 0) {
                Point point = new Point();
                activity.getWindowManager().getDefaultDisplay().getSize(point);
                width = point.x;
            }
            // The pixel-to-dp conversion uses the context held in ttManager.contextRef instead of
            // the Activity.
            int expressWidth = AdUtils.pxToDp(ttManager.contextRef.get(), width);
            float expressHeight = AdUtils.pxToDp(ttManager.contextRef.get(), height);
            AdSlot slot = new AdSlot.Builder().setCodeId(AdUtils.resolveAdvertId(advertId)).setSupportDeepLink(true).setAdCount(1)
                    .setExpressViewAcceptedSize(expressWidth, expressHeight).setImageAcceptedSize(640, 320).build();
            ttManager.adNative.loadInteractionExpressAd(slot,
                    new TtInteractionListener(ttManager, parentView, callback, helper, advertId));
        } else if (merchantId == 2) {
            String advertId = advertConfig.getAdvertId();
            // Any previous interstitial is destroyed before a new UnifiedInterstitialAD replaces
            // gdtManager.interstitialAd.
            gdtManager.destroyInsert();
            if (!gdtManager.initialized) {
                gdtManager.init(activity, gdtManager.appId, "");
            }
            OnAdHelper helper = gdtManager.createAdHelper(activity, advertId);
            gdtManager.clickedIds.remove(advertId);
            String codeId = AdUtils.resolveAdvertId(advertId);
            gdtManager.interstitialAd = new UnifiedInterstitialAD(activity, codeId,
                    new GdtInterstitialListener(gdtManager, activity, callback, helper, advertId));
            gdtManager.interstitialAd.loadAD();
        } else {
            callback.onAdError("Quads",String.valueOf(1000),"暂无广告来源");
        }
    }
}
