/*
 * Stand-in for the ad SDK core, written for this project: loads answer "no ad", and nothing is sent
 * to the SDK's servers. Only the members this app's ad code uses.
 */
package com.adsdk.core.data;

import android.app.Activity;

import com.adsdk.core.common.AdLog;
import com.welvaria.show.callback.OnAdHelper;

/** Reports one slot's show, click and error; the stand-in only logs them. */
public class AdHelperImpl implements OnAdHelper {
    private final String slotId;
    private final String adType;

    public AdHelperImpl(AdvertDataModel dataModel, Activity activity, String appKey, String slotId,
                        String adType, int flag) {
        this.slotId = slotId;
        this.adType = adType;
    }

    @Override
    public void onAdError(String adSource, String code, String msg) {
        AdLog.e(AdLog.tag, "slot " + slotId + " (type " + adType + "): code=" + code + " ,msg=" + msg);
    }

    @Override
    public void onAdClicked(String adSource) {
        AdLog.i(AdLog.tag, "slot " + slotId + " (type " + adType + ") clicked");
    }

    @Override
    public void onAdShow(String adSource) {
        AdLog.i(AdLog.tag, "slot " + slotId + " (type " + adType + ") shown");
    }
}
