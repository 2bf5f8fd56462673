package com.yalantis.ucrop.callback;

import android.graphics.Bitmap;

import com.yalantis.ucrop.model.ExifInfo;

/**
 * Stand-in for the crop library's bitmap load callback, which is not served: told of a loaded
 * bitmap with its EXIF info and paths, or of the failure to load it.
 */
public interface BitmapLoadCallback {
    void onBitmapLoaded(Bitmap bitmap, ExifInfo exifInfo, String imageInputPath, String imageOutputPath);

    void onFailure(Exception error);
}
