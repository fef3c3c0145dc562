/*
 * Keeps a single shared reference to one Activity through a WeakReference, so that the stored
 * screen can still be garbage-collected after it finishes.
 */
package org.raphets.history.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Keeps the Activity most recently created or resumed, without keeping it alive.
 */
public class ActivityUtils {
    private static final ActivityUtils INSTANCE = new ActivityUtils();
    /**
     * Starts with an empty reference, so getCurrentActivity returns null before any set call.
     */
    private WeakReference<Activity> mCurrentActivity = new WeakReference<>(null);

    public static ActivityUtils getInstance() {
        return INSTANCE;
    }

    public void setCurrentActivity(Activity activity) {
        mCurrentActivity = new WeakReference<>(activity);
    }

    public Activity getCurrentActivity() {
        // Returns null if nothing was set or the Activity has since been collected.
        return mCurrentActivity.get();
    }
}
