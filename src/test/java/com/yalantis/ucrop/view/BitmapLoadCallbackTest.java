/*
 * Checks CropViewCallbacks against a real TransformImageView: a loaded bitmap's input and output
 * paths, its ExifInfo and the decoded flag land in the view's fields and the bitmap itself is
 * shown, while a failure is logged under the view's tag and handed to mTransformImageListener only
 * once one is set.
 */
package com.yalantis.ucrop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.yalantis.ucrop.model.ExifInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BitmapLoadCallbackTest {
    /**
     * JUnit builds a new test instance per method, so each test gets its own view and a listener
     * set in one never reaches the other.
     */
    private final TransformImageView view = new TransformImageView(RuntimeEnvironment.getApplication());
    private final CropViewCallbacks callback = new CropViewCallbacks(view);

    @Test
    public void loadedBitmapIsKeptAndShown() {
        final Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        final ExifInfo exif = new ExifInfo();
        callback.onBitmapLoaded(bitmap, exif, "in.jpg", "out.jpg");
        assertEquals("in.jpg", view.mImageInputPath);
        assertEquals("out.jpg", view.mImageOutputPath);
        assertSame(exif, view.mExifInfo);
        assertTrue(view.mBitmapDecoded);
        // The view shows the very bitmap passed in, not a copy.
        assertSame(bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    @Test
    public void failureIsLoggedAndToldToTheListenerWhenThereIsOne() {
        final Exception error = new Exception("unreadable");
        // With no listener set, a failure must only log, not throw.
        callback.onFailure(error);
        assertFalse(ShadowLog.getLogsForTag("TransformImageView").isEmpty());
        final Exception[] told = {null};
        // Once a listener is set, the same error object reaches it.
        view.mTransformImageListener = e -> told[0] = e;
        callback.onFailure(error);
        assertSame(error, told[0]);
    }
}
