/*
 * Touch handler for the activity's photo view that drags the view and reapplies zoom, keeping its
 * anchor point and zoom on the activity. A down action stores the pointer position, and a move
 * action adds the offset from that stored point to the view's x and y. The outside action
 * multiplies the stored zoom by the scale detector's last factor and sets both scales from it.
 * Other actions change nothing, and every event is reported as handled.
 */
package app.brush;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;

import app.util.ArgumentChecks;

import pice.dit.pro.MainActivity;

public final class PhotoTouchListener
    implements View.OnTouchListener {
  public PhotoTouchListener(MainActivity activity) {
    this.activity = activity;
  }

  public final MainActivity activity;

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    MainActivity owner =
        activity;
    // The activity captured at construction is checked before any of its getters or setters are
    // used.
    ArgumentChecks.checkParameterIsNotNull(owner, "this$0");
    MainActivity activity = owner;
    int i;
    i = event.getActionMasked();
    // 0: down, 2: move, 4: outside
    switch (i) {
      default:
        break;
      case 0:
        float x;
        x = event.getX();
        // setTouchX and setTouchY store the touch-down x and y, and the move case reads them back
        // as the anchor.
        activity.setTouchX(x);
        float y;
        y = event.getY();
        activity.setTouchY(y);
        break;
      case 2:
        x = event.getX();
        y = event.getY();
        // With the anchor at (100, 50) and the pointer at (110, 45), dx is 10 and f2 is -5, so the
        // view moves 10 right and 5 up.
        float dx =
            x
                -
                activity
                .getTouchX();
        float f2 =
            y
                -
                activity
                .getTouchY();
        RelativeLayout relativelayout1 = activity.getPhotoView();
        ArgumentChecks.checkNotNull(relativelayout1);
        RelativeLayout relativelayout2 = activity.getPhotoView();
        ArgumentChecks.checkNotNull(relativelayout2);
        float f =
            relativelayout2
                .getX();
        // The offset is added to the view's current position, so each move shifts the view further
        // from where it already is.
        relativelayout1.setX(
            f
                + dx);
        RelativeLayout yLayout = activity.getPhotoView();
        ArgumentChecks.checkNotNull(yLayout);
        RelativeLayout yLayoutSource = activity.getPhotoView();
        ArgumentChecks.checkNotNull(yLayoutSource);
        float f1 =
            yLayoutSource
                .getY();
        yLayout.setY(
            f1
                + f2);
        break;
      // This applies the detector's last factor once more: zoom 2.0 times 1.05 gives 2.1.
      case 4:
        float zoom =
            activity
                .getZoom();
        ScaleGestureDetector scaleGestureDetector = activity.getScaleDetector();
        ArgumentChecks.checkNotNull(scaleGestureDetector);
        activity.setZoom(zoom * scaleGestureDetector.getScaleFactor());
        RelativeLayout relativelayout = activity.getPhotoView();
        ArgumentChecks.checkNotNull(relativelayout);
        // Both axes read the same stored zoom, so the photo keeps its aspect ratio.
        relativelayout.setScaleX(activity.getZoom());
        RelativeLayout scaledLayout = activity.getPhotoView();
        ArgumentChecks.checkNotNull(scaledLayout);
        scaledLayout.setScaleY(activity.getZoom());
        break;
    }

    // Returning true for every action, ignored ones included, keeps the view receiving the later
    // events of the gesture.
    return true;
  }
}
