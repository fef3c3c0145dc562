/*
 * Stand-in for the ad SDK core, written for this project: loads answer "no ad", and nothing is sent
 * to the SDK's servers. Only the members this app's ad code uses.
 */
package com.adsdk.core.bean;

/** One ad from the SDK's own server: the image or video to show. */
public class AdResource {
    private String resourceUrl;

    public String getResourceUrl() {
        return resourceUrl;
    }
}
