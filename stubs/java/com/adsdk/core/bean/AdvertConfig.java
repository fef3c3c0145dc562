/*
 * Stand-in for the ad SDK core, written for this project: loads answer "no ad", and nothing is sent
 * to the SDK's servers. Only the members this app's ad code uses.
 */
package com.adsdk.core.bean;

/** One configured ad slot: which network (merchant 1 TT, 2 GDT, 3 third party) fills it, and its ids. */
public class AdvertConfig {
    private String merchantId;
    private String appId;
    private String advertId;
    private String backId;

    public String getMerchantId() {
        return merchantId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAdvertId() {
        return advertId;
    }

    public String getBackId() {
        return backId;
    }
}
