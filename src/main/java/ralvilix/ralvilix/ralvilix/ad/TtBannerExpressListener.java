/*
 * Reuses the banner listener unchanged under its own type and adds no state or behaviour.
 */
package ralvilix.ralvilix.ralvilix.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.welvaria.show.callback.OnAdHelper;
import com.welvaria.show.callback.OnSimpleAdCallback;

/** The banner of showTTBannerAd, whose size is given in dp; loaded and shown as TtBannerListener does. */
public class TtBannerExpressListener extends TtBannerListener {

    public TtBannerExpressListener(AdNetworkManager adManager, ViewGroup container,
                                   OnSimpleAdCallback simpleCallback, OnAdHelper adHelper,
                                   String slotId, Activity activity) {
        // All six arguments go to the parent in the same order, so they are stored exactly as
        // TtBannerListener stores them.
        super(adManager, container, simpleCallback, adHelper, slotId, activity);
    }
}
