/*
 * Pins down how preset filters transform pixels, under native graphics so pixel reads reflect real
 * rendering. Tone curves map their points and join them linearly, the rgb curve runs after each
 * channel's own curve, saturation at or below zero gives grey, and a preset's effects run in the
 * order they were added.
 */
package filters;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.brush.ImageEffects;
import curves.ToneCurveApplier;
import geometry.CurvePoint;

/**
 * The rules the preset filters rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PresetRulesTest {

    /**
     * Builds a one-row bitmap with one pixel per colour, so getPixel(i, 0) reads back colour i
     * after the preset.
     */
    private static Bitmap filtered(final ThumbnailItem item, final int... colors) {
        final Bitmap bitmap = Bitmap.createBitmap(colors.length, 1, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(colors, 0, colors.length, 0, 0, colors.length, 1);
        return item.processFilter(bitmap);
    }

    /**
     * Pairs a flat list into x, y points; an odd trailing value is dropped by the integer
     * division.
     */
    private static CurvePoint[] curve(final float... xy) {
        final CurvePoint[] points = new CurvePoint[xy.length / 2];
        for (int i = 0; i < points.length; i++) {
            points[i] = new CurvePoint(xy[2 * i], xy[2 * i + 1]);
        }
        return points;
    }

    @Test
    public void toneCurveMapsItsPointsJoinsThemAndLeavesChannelsWithoutACurve() {
        final ThumbnailItem item = new ThumbnailItem();
        // Only the red curve is set; green and blue pass through.
        ToneCurveApplier.setCurves(null, curve(0, 0, 100, 50, 255, 255), null, null, item);
        final Bitmap bitmap = filtered(item, Color.rgb(100, 60, 177), Color.rgb(50, 200, 0));
        assertEquals(Color.rgb(50, 60, 177), bitmap.getPixel(0, 0));
        // 50 lies halfway between the points (0, 0) and (100, 50), so red maps to 25.
        assertEquals(Color.rgb(25, 200, 0), bitmap.getPixel(1, 0));
    }

    @Test
    public void rgbCurveActsAfterEachChannelsOwn() {
        final ThumbnailItem item = new ThumbnailItem();
        ToneCurveApplier.setCurves(curve(0, 0, 100, 200, 255, 255), curve(0, 0, 255, 100), null, null, item);
        // Red 255 goes through its own curve to 100, then the rgb curve lifts 100 to 200; green
        // 100 meets only the rgb curve, also giving 200; blue 0 stays 0.
        assertEquals(Color.rgb(200, 200, 0), filtered(item, Color.rgb(255, 100, 0)).getPixel(0, 0));
    }

    @Test
    public void saturationAtOrBelowZeroGivesGrey() {
        for (float factor : new float[]{0f, -100f}) {
            final ThumbnailItem item = new ThumbnailItem("grey");
            item.addEffect(new ImageEffects.SaturationEffect(factor));
            final int grey = filtered(item, Color.rgb(200, 40, 90)).getPixel(0, 0);
            assertEquals(Color.red(grey), Color.green(grey));
            assertEquals(Color.red(grey), Color.blue(grey));
        }
    }

    @Test
    public void effectsApplyInTheOrderAdded() {
        final CurvePoint[] capAt100 = curve(0, 0, 100, 100, 255, 100);
        final ThumbnailItem capThenDouble = new ThumbnailItem();
        ToneCurveApplier.setCurves(capAt100, null, null, null, capThenDouble);
        capThenDouble.addEffect(new ImageEffects.ExposureEffect(2f));
        final ThumbnailItem doubleThenCap = new ThumbnailItem();
        doubleThenCap.addEffect(new ImageEffects.ExposureEffect(2f));
        ToneCurveApplier.setCurves(capAt100, null, null, null, doubleThenCap);
        // Cap first: 80 passes the curve as 80, then doubling gives 160. Double first: 80 becomes
        // 160, which the curve caps at 100.
        assertEquals(Color.rgb(160, 160, 160), filtered(capThenDouble, Color.rgb(80, 80, 80)).getPixel(0, 0));
        assertEquals(Color.rgb(100, 100, 100), filtered(doubleThenCap, Color.rgb(80, 80, 80)).getPixel(0, 0));
    }
}
