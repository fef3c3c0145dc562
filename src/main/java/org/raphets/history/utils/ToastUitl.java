/*
 * Shows a short toast through the application context, so callers need no Activity.
 */
package org.raphets.history.utils;

import android.widget.Toast;

import org.raphets.history.base.BaseApplication;

public class ToastUitl {
    public static void showShort(CharSequence message) {
        Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
