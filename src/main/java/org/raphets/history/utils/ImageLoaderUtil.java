/*
 * Loads the image at url into imageView through Picasso's shared instance, which fetches it off
 * the calling thread.
 */
package org.raphets.history.utils;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ImageLoaderUtil {
    public static void load(Context context, String url, ImageView imageView) {
        Picasso.with(context).load(url).into(imageView);
    }
}
