/*
 * Stand-in for the ad SDK core, written for this project: loads answer "no ad", and nothing is sent
 * to the SDK's servers. Only the members this app's ad code uses.
 */
package com.adsdk.core.data;

import com.adsdk.core.bean.AdvertConfig;
import com.adsdk.core.http.HttpCallback;

import java.util.List;

/** Answer to the splash-slot request: keeps the slots in the model and hands them on. */
public class SplashDataCallback implements HttpCallback {
    private final AdvertDataModel dataModel;
    private final AdvertDataModel.LoadCallback loadCallback;

    public SplashDataCallback(AdvertDataModel dataModel, AdvertDataModel.LoadCallback loadCallback) {
        this.dataModel = dataModel;
        this.loadCallback = loadCallback;
    }

    @Override
    public void onError(int code, String msg) {
        loadCallback.onError(code, msg);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object data) {
        dataModel.splashConfigs = (List<AdvertConfig>) data;
        loadCallback.onSuccess(data);
    }
}
