/*
 * Connects a Dexter multi-permission request to saving the photo. When every permission is granted
 * and kind is 0, saveImage asks the activity's photo editor for its bitmap and routes both the
 * result and any thrown exception to one SaveImageCallback. A report with any denial does nothing,
 * and other kinds ignore the report. When Dexter asks for a rationale, the request continues
 * without showing one.
 */
package app.brush;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import pice.dit.pro.MainActivity;

/**
 * Gets the outcome of a permission request; kind 0 saves the photo once every permission is
 * granted.
 */
public final class PermissionListener implements MultiplePermissionsListener {
    public final MainActivity activity;
    // 0: save
    public final int kind;

    public PermissionListener(final MainActivity activity, final int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPermissionsChecked(final MultiplePermissionsReport report) {
        if (kind == 0 && report.areAllPermissionsGranted()) {
            saveImage(activity);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(final List<PermissionRequest> permissions, final PermissionToken token) {
        token.continuePermissionRequest();
    }

    /**
     * The photo editor's bitmap goes to a SaveImageCallback, and so does any exception from the
     * save call.
     */
    static void saveImage(final MainActivity activity) {
        final SaveImageCallback callback = new SaveImageCallback(activity);
        try {
            activity.getPhotoEditor().saveAsBitmap(callback::onSuccess);
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}
