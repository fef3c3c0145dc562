/*
 * Stand-in for LargeImageView's factory (com.shizhefei.view.largeimage.factory), written for this
 * project. It holds only the members the app's code calls.
 */
package com.shizhefei.view.largeimage.factory;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Decodes an image file with BitmapFactory.
 */
public class FileBitmapDecoderFactory {
    private final String path;

    public FileBitmapDecoderFactory(File file) {
        path = file.getAbsolutePath();
    }

    /** The file's bitmap, or null when it cannot be decoded. */
    public Bitmap decode() {
        // Decodes the whole file at once, where the library's factory opens a BitmapRegionDecoder.
        return BitmapFactory.decodeFile(path);
    }
}
