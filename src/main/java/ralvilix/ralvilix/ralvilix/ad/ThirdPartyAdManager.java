/*
 * Holds the third-party source's settings once init has run and builds per-slot ad helpers from
 * them. init must come before createAdHelper, or helpers get a null appKey.
 */
package ralvilix.ralvilix.ralvilix.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.welvaria.show.QuadsSDKManager;
import com.welvaria.show.callback.OnAdHelper;
import com.welvaria.show.widget.BannerView;

import java.lang.ref.WeakReference;

import com.adsdk.core.data.AdHelperImpl;
import com.adsdk.core.data.AdvertDataModel;
import com.adsdk.core.data.ApiCrypto;

/** The third-party ad source (merchant 3): its ids, request crypto and current banner. */
public class ThirdPartyAdManager {

    /**
     * Only the application context is kept, and through a weak reference, so an Activity passed to
     * init is not held here.
     */
    public WeakReference<Context> contextRef;
    public String appId;
    public String appKey;
    /** The third party's media id; the platform app id names it. */
    public String mediaId;
    public ApiCrypto apiCrypto;

    public BannerView bannerView;

    public boolean initialized = false;

    public void init(Context context, String appId, String appKey) {
        if (context == null) {
            throw new NullPointerException("context is null..");
        }
        if (TextUtils.isEmpty(appId)) {
            throw new NullPointerException("appId is null..");
        }
        this.appId = appId;
        this.appKey = appKey;
        this.mediaId = appId;
        this.contextRef = new WeakReference<>(context.getApplicationContext());
        // A repeat init keeps the existing ApiCrypto and replaces only the ids and the context.
        if (apiCrypto == null) {
            apiCrypto = new ApiCrypto();
        }
        initialized = true;
    }

    public final OnAdHelper createAdHelper(Activity activity, String slotId) {
        AdvertDataModel advertDataModel = QuadsSDKManager.getInstance().getAdvertDataModel();
        // Each call builds a new helper over the SDK-wide advert data model from the activity,
        // appKey and slotId, plus the fixed values "3" and 0.
        return new AdHelperImpl(advertDataModel, activity, appKey, slotId, String.valueOf(3), 0);
    }
}
