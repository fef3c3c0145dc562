/*
 * Stand-in for LargeImageView (com.shizhefei.view.largeimage), written for this project. It holds
 * only the members the app's code calls.
 */
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

/**
 * An ImageView that shows the whole image the factory decodes (no tiling or zoom).
 */
public class LargeImageView extends ImageView {

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(FileBitmapDecoderFactory factory) {
        // Shows one full-size bitmap with no tiles or zoom, unlike the library.
        setImageBitmap(factory.decode());
    }
}
