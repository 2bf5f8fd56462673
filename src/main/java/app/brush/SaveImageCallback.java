/*
 * Save callback that shows a toast on failure. On success it shows the bitmap in the photo editor
 * and passes it, with the content resolver, to ImageStorage.AssetBitmapLoader.insertImage. The
 * returned URI is stored on the activity, and that stored value decides which snackbar appears. A
 * non-empty URI gives a success message with an OPEN action handled by a MainActivityClickListener
 * with code 8; otherwise a failure message is shown.
 */
package app.brush;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import app.util.ArgumentChecks;

import pice.dit.pro.MainActivity;

public final class SaveImageCallback implements app.save.SaveCallback {
  SaveImageCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(Exception exception) {
    ArgumentChecks.checkParameterIsNotNull(exception, "e");
    // Duration 0 is Toast.LENGTH_SHORT.
    Toast.makeText(activity, "Unable to save image as bitmap!", 0).show();
  }

  final MainActivity activity;

  @Override
  public void onSuccess(Bitmap bitmap) {
    ArgumentChecks.checkParameterIsNotNull(bitmap, "saveBitmap");
    PhotoEditorView photoeditorview = activity.getPhotoView();
    ArgumentChecks.checkNotNull(photoeditorview);
    photoeditorview.getSource().setImageBitmap(bitmap);
    MainActivity mainActivity = activity;
    ContentResolver contentresolver = mainActivity.getContentResolver();
    ArgumentChecks.checkExpressionValueIsNotNull(contentresolver, "contentResolver");
    // The name is the epoch milliseconds plus _profile.jpg, so at 1000 ms it is 1000_profile.jpg,
    // and saves in different milliseconds get different names.
    mainActivity.setSavedImageUri(ImageStorage.AssetBitmapLoader.insertImage(contentresolver, bitmap, System.currentTimeMillis() + "_profile.jpg", null));
    Snackbar snackbar;
    // TextUtils.isEmpty is true for both null and a zero-length string, so either result leads to
    // the failure branch.
    if (!TextUtils.isEmpty(activity.getSavedImageUri())) {
      CoordinatorLayout layout = activity.getCoordinatorLayout();
      ArgumentChecks.checkNotNull(layout);
      // Duration 0 is Snackbar.LENGTH_LONG.
      snackbar = Snackbar.make(layout, "Image saved to gallery!", 0);
      Snackbar savedSnackbar = snackbar;
      MainActivity owner = activity;
      savedSnackbar.setAction("OPEN", new MainActivityClickListener(owner, 8));
      ArgumentChecks.checkExpressionValueIsNotNull(savedSnackbar, "make(\n                  …PEN\") { openImage(path) }");
    } else {
      CoordinatorLayout layout = activity.getCoordinatorLayout();
      ArgumentChecks.checkNotNull(layout);
      snackbar = Snackbar.make(layout, "Unable to save image!", 0);
      ArgumentChecks.checkExpressionValueIsNotNull(snackbar, "make(\n                  …                        )");
    }
    // Both branches assign snackbar, so exactly one message is shown per save.
    Snackbar result = snackbar;
    result.show();
  }
}
