/*
 * Sets up the process once at start: keeps the Application and a main-thread Handler in statics,
 * initialises logging and LitePal, and applies the stored night-mode choice before any screen is
 * made. It also starts an SDK with an app key and records, through lifecycle callbacks, which
 * Activity was created or resumed last. The static getters return null until onCreate has run.
 */
package org.raphets.history.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import com.welvaria.show.QuadsSDKManager;

import org.litepal.LitePal;
import org.raphets.history.utils.ActivityUtils;
import org.raphets.history.utils.SPUtil;

public class BaseApplication extends Application {
    private static BaseApplication sInstance;
    private static Handler sGlobalHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so code run by the initialisations below can already reach the instance.
        sInstance = this;
        // Bound to the main looper, so whatever is posted to it runs on the UI thread from any
        // caller thread.
        sGlobalHandler = new Handler(Looper.getMainLooper());
        Logger.addLogAdapter(new AndroidLogAdapter());
        LitePal.initialize(this);
        // Set before the first Activity starts, so it opens in the stored mode; a missing
        // "night_mode" key means day mode.
        AppCompatDelegate.setDefaultNightMode((Boolean) SPUtil.get(this, "night_mode", false)
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        QuadsSDKManager.getInstance().init(this, "YOUR_QUADS_APP_KEY");
        // ActivityUtils knows the Activity on screen, for dialogs opened from outside a screen.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // A new Activity becomes the current one as soon as it is created, before it is
                // resumed.
                ActivityUtils.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Resuming makes it current again, e.g. after going back to a screen below;
                // destroyed screens are never cleared.
                ActivityUtils.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    public static BaseApplication getInstance() {
        return sInstance;
    }

    public static Handler getGlobalHandler() {
        return sGlobalHandler;
    }
}
