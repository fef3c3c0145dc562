/*
 * Provides two helpers: the installed app's version name, and saving a bitmap as a PNG file named
 * by timestamp, with a toast that reports the outcome.
 */
package org.raphets.history.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Tools {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string stands in when the package lookup fails.
            return "";
        }
    }

    /**
     * Saves the bitmap as a PNG in the app's pictures folder and tells the user where.
     */
    public static void saveBitmapToFile(Context context, Bitmap bitmap) {
        File dir = context.getExternalFilesDir("pictures");
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files folder is used instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // The name is the current time in milliseconds, so two saves in the same millisecond write
        // to the same file.
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect. try-with-resources
            // closes the stream on both paths.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            ToastUitl.showShort("图片已保存到" + file.getPath());
        } catch (IOException e) {
            ToastUitl.showShort("图片保存失败");
        }
    }
}
