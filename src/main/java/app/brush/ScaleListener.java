/*
 * Pinch-zoom listener whose state lives on the activity. Each step reads the stored zoom and the
 * factor from the activity's own scale detector, writes their product back, and then installs a
 * new PhotoTouchListener on the photo view, so dragging and zoom share that stored value.
 */
package app.brush;

import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;

import app.util.ArgumentChecks;

import pice.dit.pro.MainActivity;

/**
 * Each pinch step multiplies the activity's zoom and scales the photo view by the result.
 */
public final class ScaleListener
    extends ScaleGestureDetector.SimpleOnScaleGestureListener {
  final MainActivity activity;

  public ScaleListener(MainActivity activity) {
    super();
    ArgumentChecks.checkParameterIsNotNull(activity, "this$0");
    this.activity = activity;
  }

  @Override
  public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
    ArgumentChecks.checkParameterIsNotNull(scaleGestureDetector, "detector");
    MainActivity mainActivity = activity;
    float scale;
    scale = activity.getZoom();
    // The factor is read from the activity's detector, not from the parameter.
    ScaleGestureDetector detector = activity.getScaleDetector();
    ArgumentChecks.checkNotNull(detector);
    // Factors compound: with zoom 1.0 and two steps of 1.1, it becomes 1.21.
    float f =
        scale
            * detector.getScaleFactor();
    mainActivity.setZoom(f);
    RelativeLayout relativelayout = activity.getPhotoView();
    ArgumentChecks.checkNotNull(relativelayout);
    relativelayout.setScaleX(activity.getZoom());
    RelativeLayout scaledLayout = activity.getPhotoView();
    ArgumentChecks.checkNotNull(scaledLayout);
    scaledLayout.setScaleY(activity.getZoom());
    RelativeLayout touchLayout = activity.getPhotoView();
    ArgumentChecks.checkNotNull(touchLayout);
    // A new touch listener is created on every scale step and replaces the previous one.
    touchLayout.setOnTouchListener(new PhotoTouchListener(activity));
    // Returning true tells the detector the factor was used, so the next factor is measured from
    // this step rather than from the start of the pinch.
    return true;
  }
}
