/*
 * Stand-in for the ad SDK core, written for this project: loads answer "no ad", and nothing is sent
 * to the SDK's servers. Only the members this app's ad code uses.
 */
package com.adsdk.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;
import android.view.WindowInsets;

import com.adsdk.core.data.RequestCallback;

import java.nio.charset.StandardCharsets;

/** The SDK's helpers: stored ids, dp sizes, screen shape, and the device check. */
public final class AdUtils {
    /** Set by QuadsSDKManager.init. */
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;
    /** Whether the TT SDK has been started. */
    public static boolean sdkInitialized = false;

    private AdUtils() {
    }

    public static void putString(String key, String value) {
        if (editor != null) {
            editor.putString(key, value).apply();
        }
    }

    public static String getString(String key) {
        return sharedPreferences == null ? null : sharedPreferences.getString(key, null);
    }

    /** The network's code id for an advert id (the same string here). */
    public static String resolveAdvertId(String advertId) {
        return advertId;
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int screenPxToDp(Context context, float px) {
        return pxToDp(context, px);
    }

    public static boolean isMiui() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Vendor notch checks (Huawei, Vivo) need the vendors' APIs; none here. */
    public static boolean hasNotchInScreen(Context context) {
        return false;
    }

    public static boolean hasNotchBySystem() {
        return false;
    }

    public static boolean hasCutoutInScreen(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || activity.getWindow() == null) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    public static String encrypt(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The check before a third-party ad request: passes quietly here (type 0, not rooted). */
    public static void checkDeviceSecurity(String appId, int viewId, RequestCallback callback) {
        callback.onSuccess(0);
    }
}
