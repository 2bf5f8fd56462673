/*
 * Wraps the four channel curves into one CurvesEffect appended to the preset, so it runs after the
 * effects already added. Its lookup tables are built once, here, rather than for each bitmap.
 */
package curves;

import app.brush.ImageEffects;
import filters.ThumbnailItem;
import geometry.CurvePoint;

public final class ToneCurveApplier {

    private ToneCurveApplier() {
    }

    /**
     * Adds one curves effect to the item; a null curve leaves its channel alone.
     */
    public static void setCurves(final CurvePoint[] rgb, final CurvePoint[] red, final CurvePoint[] green,
                                 final CurvePoint[] blue, final ThumbnailItem item) {
        item.addEffect(new ImageEffects.CurvesEffect(rgb, red, green, blue));
    }
}
