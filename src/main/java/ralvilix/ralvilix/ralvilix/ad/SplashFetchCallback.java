/*
 * Turns a fetched splash resource into a view. On success it builds a SplashScreenView from the
 * manager's stored context, gives it the helper, activity, screen callback and resource, swaps it
 * into the container and loads the image with Glide. On failure it always reports code 1001 with a
 * fixed message and ignores the HTTP code and msg.
 */
package ralvilix.ralvilix.ralvilix.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvaria.show.callback.OnAdHelper;
import com.welvaria.show.callback.OnScreenAdCallback;
import com.welvaria.show.widget.SplashScreenView;

import com.adsdk.core.bean.AdResource;
import com.adsdk.core.http.HttpCallback;
import com.adsdk.core.image.ImageLoadListener;

public class SplashFetchCallback implements HttpCallback {
    public final ThirdPartyAdManager config;
    public final OnAdHelper adHelper;
    public final Activity activity;
    public final ViewGroup container;
    public final OnScreenAdCallback screenCallback;

    public SplashFetchCallback(ThirdPartyAdManager config,
                               OnAdHelper adHelper,
                               Activity activity, ViewGroup container,
                               OnScreenAdCallback callback
    ) {
        this.config = config;
        this.adHelper = adHelper;
        this.activity = activity;
        this.container = container;
        screenCallback = callback;
    }

    @Override
    public void onError(int code, String msg) {
        if (screenCallback != null) {
            screenCallback.onAdError("Quads", String.valueOf(1001), "开屏广告加载失败");
        }
        if (adHelper != null) {
            adHelper.onAdError("Quads", String.valueOf(1001), "开屏广告加载失败");
        }
    }

    @Override
    public void onSuccess(final Object data) {
        // The data must be an AdResource or null; any other type makes this cast throw.
        AdResource adResource = (AdResource) data;
        SplashScreenView splashScreenView = new SplashScreenView(config.contextRef.get());
        splashScreenView.setOnAdHelperCallback(adHelper);
        splashScreenView.activity = activity;
        splashScreenView.screenCallback = screenCallback;
        splashScreenView.adResource = adResource;
        // A View can have only one parent, so detaching it first keeps addView from throwing.
        ViewGroup parent = (ViewGroup) splashScreenView.getParent();
        if (parent != null) {
            parent.removeView(splashScreenView);
        }
        if (container != null) {
            // Clearing the container leaves the splash view as its only child. The view takes the
            // container's own layout params, so it gets the same size rules as the container.
            container.removeAllViews();
            splashScreenView.setLayoutParams(container.getLayoutParams());
            container.addView(splashScreenView);
        }
        // If the reply data was null, the cast yields null: the view is still added, but no skip
        // text or image is set.
        if (splashScreenView.adResource != null) {
            TextView skipView = splashScreenView.skipView;
            if (skipView != null) {
                skipView.setVisibility(View.VISIBLE);
                // The skip label is preset before the image arrives.
                splashScreenView.skipView.setText("5 跳过");
            }
            if (splashScreenView.adImageView != null) {
                String resourceUrl = splashScreenView.adResource.getResourceUrl();
                // Loading with the application context keeps the Glide request free of any
                // activity lifecycle. ImageLoadListener gets the view so it can react to the load
                // result.
                Glide.with(splashScreenView.getContext().getApplicationContext()).load(resourceUrl)
                        .listener(new ImageLoadListener(splashScreenView)).into(splashScreenView.adImageView);
            }
        }
    }
}
