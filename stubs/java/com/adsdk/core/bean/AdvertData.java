/*
 * Stand-in for the ad SDK core, written for this project: loads answer "no ad", and nothing is sent
 * to the SDK's servers. Only the members this app's ad code uses.
 */
package com.adsdk.core.bean;

import java.util.List;
import java.util.Map;

/** The app's ad slots by size key. */
public class AdvertData {
    private Map<String, List<AdvertConfig>> advertData;

    public Map<String, List<AdvertConfig>> getAdvertData() {
        return advertData;
    }
}
