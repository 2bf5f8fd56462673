package com.yalantis.ucrop.view;

import android.content.Context;
import android.widget.ImageView;

import com.yalantis.ucrop.model.ExifInfo;

/**
 * Stand-in for the crop library's transformable image view, which is not served: an ImageView with
 * the fields that its load callback sets and reads.
 */
public class TransformImageView extends ImageView {

    /**
     * Told when loading the image fails.
     */
    public interface TransformImageListener {
        void onLoadFailure(Exception error);
    }

    /**
     * These fields are public here, unlike the library, where they are not.
     */
    public TransformImageListener mTransformImageListener;
    public String mImageInputPath;
    public String mImageOutputPath;
    public ExifInfo mExifInfo;
    public boolean mBitmapDecoded;

    public TransformImageView(final Context context) {
        super(context);
    }
}
