/*
 * Stand-in for the ad SDK core, written for this project: loads answer "no ad", and nothing is sent
 * to the SDK's servers. Only the members this app's ad code uses.
 */
package com.adsdk.core.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.adsdk.core.bean.AdvertConfig;
import com.adsdk.core.bean.AdvertData;
import com.adsdk.core.http.HttpClient;

import java.util.List;

/**
 * The app's ad slot configuration. The stand-in has none: loading it answers "no ad", so every
 * slot lookup finds nothing and each show call ends in the caller's error callback.
 */
public class AdvertDataModel {
    public Context context;
    public AdvertData advertData;
    public List<AdvertConfig> splashConfigs;
    public boolean isSplash;
    public int insertIndex;
    public int infoIndex;
    public int rewardIndex;
    public int drawIndex;

    public AdvertDataModel(Context context) {
        this.context = context;
    }

    /** Loads the slots for appKey; answers onError(NO_AD, "no ad") on the main thread. */
    public void loadAdvertData(String appKey, final LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(HttpClient.NO_AD, HttpClient.NO_AD_MESSAGE);
            }
        });
    }

    public AdvertConfig getSplashConfig() {
        return splashConfigs == null || splashConfigs.isEmpty() ? null : splashConfigs.get(0);
    }

    public AdvertConfig getAdvertConfig(String key) {
        if (advertData == null || advertData.getAdvertData() == null) {
            return null;
        }
        List<AdvertConfig> configs = advertData.getAdvertData().get(key);
        return configs == null || configs.isEmpty() ? null : configs.get(0);
    }

    public interface LoadCallback {
        void onError(int errorCode, String msg);

        void onSuccess(Object object);
    }
}
