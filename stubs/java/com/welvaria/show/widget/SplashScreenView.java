/*
 * Stand-in for the Quads ad SDK (com.welvaria.show), written for this project: loads answer "no ad".
 * Only the members this app's ad code calls or overrides.
 */
package com.welvaria.show.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.adsdk.core.bean.AdResource;
import com.welvaria.show.callback.OnAdHelper;
import com.welvaria.show.callback.OnScreenAdCallback;

/** A third-party splash: the ad image, with a skip label over its top-right corner. */
public class SplashScreenView extends FrameLayout {
    public Activity activity;
    public OnScreenAdCallback screenCallback;
    public OnAdHelper adHelper;
    public AdResource adResource;
    public ImageView adImageView;
    public TextView skipView;

    public SplashScreenView(Context context) {
        super(context);
        adImageView = new ImageView(context);
        adImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(adImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        skipView = new TextView(context);
        skipView.setVisibility(View.GONE);
        addView(skipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
    }

    public void setOnAdHelperCallback(OnAdHelper adHelper) {
        this.adHelper = adHelper;
    }
}
