/*
 * Serves as a bitmap load callback and as the two declared listener types at once, holding its
 * target as an untyped Object. onFailure logs the error and forwards it to the view's listener.
 * onBitmapLoaded stores the input and output paths and the EXIF data, marks the bitmap as decoded,
 * and then displays it.
 */
package com.yalantis.ucrop.view;

import android.graphics.Bitmap;
import android.util.Log;

import com.yalantis.ucrop.callback.BitmapLoadCallback;
import com.yalantis.ucrop.model.ExifInfo;

/**
 * Callbacks cast the held object to TransformImageView, so they only work on instances built
 * with the image-view constructor.
 */
class CropViewCallbacks implements BQwLHDFTwRQepvuyGnhpFNlrXePHUD.ylfKihIlNdfgQorZGfoYmonexwe_2, BitmapLoadCallback, BQwLHDFTwRQepvuyGnhpFNlrXePHUD.kMRzNemAwMB_2 {
    final Object view;

    public CropViewCallbacks(TransformImageView imageView) {
        this.view = imageView;
    }

    public CropViewCallbacks(UCropView uCropView, int i) {
        // Both branches store the same view, whatever i is.
        if (i != 1) {
            this.view = uCropView;
            return;
        }
        this.view = uCropView;
    }

    @Override
    public void onFailure(Exception error) {
        Log.e("TransformImageView", "onFailure: setImageUri", error);
        // The failure is always logged, and the listener is called only when one is set.
        if (((TransformImageView) this.view).mTransformImageListener != null) {
            ((TransformImageView) this.view).mTransformImageListener.onLoadFailure(error);
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, ExifInfo exifInfo, String imageInputPath, String imageOutputPath) {
        ((TransformImageView) this.view).mImageInputPath = imageInputPath;
        ((TransformImageView) this.view).mImageOutputPath = imageOutputPath;
        ((TransformImageView) this.view).mExifInfo = exifInfo;
        ((TransformImageView) this.view).mBitmapDecoded = true;
        ((TransformImageView) this.view).setImageBitmap(bitmap);
    }
}
