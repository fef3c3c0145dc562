/*
 * Stand-in for the ad SDK core, written for this project: loads answer "no ad", and nothing is sent
 * to the SDK's servers. Only the members this app's ad code uses.
 */
package com.adsdk.core.image;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welvaria.show.widget.SplashScreenView;

/** Reports a splash image's load to the splash view's callbacks. */
public class ImageLoadListener implements RequestListener<String, GlideDrawable> {
    private final SplashScreenView splashScreenView;

    public ImageLoadListener(SplashScreenView splashScreenView) {
        this.splashScreenView = splashScreenView;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        if (splashScreenView.screenCallback != null) {
            splashScreenView.screenCallback.onAdError("Quads", String.valueOf(1001), "开屏广告加载失败");
        }
        if (splashScreenView.adHelper != null) {
            splashScreenView.adHelper.onAdError("Quads", String.valueOf(1001), "开屏广告加载失败");
        }
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                   boolean isFromMemoryCache, boolean isFirstResource) {
        if (splashScreenView.screenCallback != null) {
            splashScreenView.screenCallback.onAdShow("Quads");
        }
        if (splashScreenView.adHelper != null) {
            splashScreenView.adHelper.onAdShow("Quads");
        }
        return false;
    }
}
