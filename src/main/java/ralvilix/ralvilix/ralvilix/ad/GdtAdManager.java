/*
 * Holds the GDT ad settings and the ad objects currently alive so they can be destroyed later.
 * init checks and stores the app id and key and keeps only a weak reference to the application
 * context. The ad fields are public, and this class only releases and clears them. createAdHelper
 * builds a helper from the data model held by QuadsSDKManager.
 */
package ralvilix.ralvilix.ralvilix.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.welvaria.show.QuadsSDKManager;
import com.welvaria.show.callback.OnAdHelper;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.adsdk.core.data.AdHelperImpl;
import com.adsdk.core.data.AdvertDataModel;

/** 广点通 (GDT) ads: keeps the current ad objects so they can be destroyed. */
public class GdtAdManager {

    /**
     * Weak, so holding this manager never keeps a context alive.
     */
    public WeakReference<Context> contextRef;
    public String appId;
    public String appKey;

    public UnifiedBannerView bannerView;
    public List<UnifiedBannerView> bannerViews;
    public NativeExpressAD nativeExpressAd;
    public List<NativeExpressADView> expressViews;
    public UnifiedInterstitialAD interstitialAd;
    public RewardVideoAD rewardVideoAd;

    /**
     * Becomes true only after both checks in init pass.
     */
    public boolean initialized = false;
    public Set<String> clickedIds = new HashSet<>();

    public void init(Context context, String appId, String appKey) {
        // Both failures throw NullPointerException, including for an empty appId.
        if (context == null) {
            throw new NullPointerException("context is null..");
        }
        if (TextUtils.isEmpty(appId)) {
            throw new NullPointerException("appId is null..");
        }
        this.appId = appId;
        this.appKey = appKey;
        // Stores the application context instead of the caller's, so an Activity passed in is not
        // kept.
        this.contextRef = new WeakReference<>(context.getApplicationContext());
        initialized = true;
    }

    public final OnAdHelper createAdHelper(Activity activity, String slotId) {
        AdvertDataModel advertDataModel = QuadsSDKManager.getInstance().getAdvertDataModel();
        // appKey is whatever init stored, so it is null if init has not run.
        return new AdHelperImpl(advertDataModel, activity, appKey, slotId, String.valueOf(2), 0);
    }

    /**
     * Destroys every banner in bannerViews and drops the list. The single bannerView reference is
     * only dropped here, not destroyed.
     */
    public void destroyBanner() {
        if (bannerViews != null) {
            for (UnifiedBannerView view : bannerViews) {
                view.destroy();
            }
            bannerViews = null;
        }
        bannerView = null;
    }

    /**
     * Destroys every express view and drops the list. nativeExpressAd is only dropped.
     */
    public void destroyExpress() {
        if (expressViews != null) {
            for (NativeExpressADView view : expressViews) {
                view.destroy();
            }
            expressViews = null;
        }
        nativeExpressAd = null;
    }

    /**
     * After the first call the field is null, so a second call does nothing.
     */
    public void destroyInsert() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }
}
