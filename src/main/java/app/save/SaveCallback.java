/*
 * Declares the two outcomes of a save, a bitmap or a failure, as separate callbacks.
 */
package app.save;

import android.graphics.Bitmap;

/**
 * Receives the saved bitmap, or the exception that stopped the save.
 */
public interface SaveCallback {

    void onSuccess(Bitmap bitmap);

    void onError(Exception exception);
}
