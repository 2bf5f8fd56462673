/*
 * Defines in-place pixel effects that a preset filter chains together. The public apply copies a
 * bitmap's pixels into an int array, hands the array to the subclass's array-based apply, and
 * writes it back, so subclasses only ever see packed ARGB ints. The static helpers unpack the
 * channels and repack them with the original alpha, clamping each channel to 0..255; this keeps
 * out-of-range results from spilling into neighbouring channels. Each subclass fixes its
 * parameters in its constructor and only reads them in apply.
 */
package app.brush;

import android.content.Context;
import android.graphics.Bitmap;

import geometry.CurvePoint;

/**
 * An effect of a preset filter: a change of a bitmap's pixels, made in place.
 */
public abstract class ImageEffects {

    /**
     * Applies this effect to every pixel of the bitmap, which must be mutable.
     */
    public final void apply(final Bitmap bitmap) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final int[] pixels = new int[width * height];
        // The stride equals width, so row y starts at index y * width; the blur and vignette index
        // pixels that way.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        apply(pixels, width, height);
        // Only this write-back makes the change visible; setPixels throws IllegalStateException on
        // an immutable bitmap.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * pixels holds width * height packed ARGB values in row-major order, and the subclass
     * overwrites them in place.
     */
    abstract void apply(int[] pixels, int width, int height);

    static int clamp(final double value) {
        // Rounds to the nearest integer, then limits the result to 0..255: 300.4 gives 255, -3.2
        // gives 0 and 127.5 gives 128.
        return (int) Math.max(0, Math.min(255, Math.round(value)));
    }

    /**
     * Red is bits 16..23, green 8..15 and blue 0..7 of a packed ARGB int; the mask removes the
     * alpha bits and any sign bits that the shift carries down.
     */
    static int red(final int color) {
        return (color >> 16) & 0xff;
    }

    static int green(final int color) {
        return (color >> 8) & 0xff;
    }

    static int blue(final int color) {
        return color & 0xff;
    }

    /**
     * The colour with the same alpha as the given one and these channels, each clamped to 0..255.
     */
    static int withChannels(final int color, final double red, final double green, final double blue) {
        // Each clamped channel fits in 8 bits, so the shifts never overlap: alpha 0x80 with
        // channels 300, 10 and -5 gives 0x80FF0A00.
        return (color & 0xff000000) | (clamp(red) << 16) | (clamp(green) << 8) | clamp(blue);
    }

    /**
     * Scales every channel by the factor; 1 leaves the colours unchanged.
     */
    public static final class ExposureEffect extends ImageEffects {
        private final float factor;

        public ExposureEffect(final float factor) {
            this.factor = factor;
        }

        @Override
        void apply(final int[] pixels, final int width, final int height) {
            for (int i = 0; i < pixels.length; i++) {
                final int color = pixels[i];
                // A factor of 2 turns (100, 150, 200) into (200, 255, 255). Channels clip at 255,
                // so large factors also wash colours toward white, and a negative factor gives
                // black.
                pixels[i] = withChannels(color, red(color) * factor, green(color) * factor, blue(color) * factor);
            }
        }
    }

    /**
     * Turns the hue by the given degrees: a rotation of each colour about the grey axis.
     */
    public static final class HueEffect extends ImageEffects {
        private final double cos;
        private final double sin;

        public HueEffect(final int degrees) {
            this.cos = Math.cos(Math.toRadians(degrees));
            // The sine is divided by sqrt(3) once here. The cross terms in apply, such as (g - b),
            // come from the unnormalised grey axis (1, 1, 1), whose length is sqrt(3).
            this.sin = Math.sin(Math.toRadians(degrees)) / Math.sqrt(3);
        }

        @Override
        void apply(final int[] pixels, final int width, final int height) {
            for (int i = 0; i < pixels.length; i++) {
                final int color = pixels[i];
                final int r = red(color);
                final int g = green(color);
                final int b = blue(color);
                // Measuring offsets from the mean keeps the rotation about the grey line. A grey
                // pixel has zero offsets and zero cross terms, so it comes out unchanged at any
                // angle. At 0 degrees, cos is 1 and sin is 0, so every pixel stays as it was;
                // results outside 0..255 are clamped.
                final double mean = (r + g + b) / 3.0;
                pixels[i] = withChannels(color,
                        mean + (r - mean) * cos + (g - b) * sin,
                        mean + (g - mean) * cos + (b - r) * sin,
                        mean + (b - mean) * cos + (r - g) * sin);
            }
        }
    }

    /**
     * Scales each colour's distance from its grey; a factor at or below 0 gives the grey.
     */
    public static final class SaturationEffect extends ImageEffects {
        private final float factor;

        public SaturationEffect(final float factor) {
            // Negative factors are raised to 0 here, so apply never pushes a channel past its grey
            // to the other side.
            this.factor = Math.max(0f, factor);
        }

        @Override
        void apply(final int[] pixels, final int width, final int height) {
            for (int i = 0; i < pixels.length; i++) {
                final int color = pixels[i];
                // The grey uses weights 0.299, 0.587 and 0.114, which sum to 1, rather than the
                // plain mean that the hue effect uses. Factor 1 returns each channel unchanged;
                // factor 2 takes red 200 with grey 100 to 300, which is clamped to 255.
                final double grey = 0.299 * red(color) + 0.587 * green(color) + 0.114 * blue(color);
                pixels[i] = withChannels(color,
                        grey + (red(color) - grey) * factor,
                        grey + (green(color) - grey) * factor,
                        grey + (blue(color) - grey) * factor);
            }
        }
    }

    /**
     * Box blur: each pixel becomes the mean of the square around it, one pixel of radius per 100
     * of the amount.
     */
    public static final class BlurEffect extends ImageEffects {
        private final int radius;

        public BlurEffect(final Context context, final int amount) {
            // Integer division plus the floor of 1 means amounts 0..199 all give radius 1, 250
            // gives 2 and 1000 gives 10.
            this.radius = Math.max(1, amount / 100);
        }

        @Override
        void apply(final int[] pixels, final int width, final int height) {
            // The sums read this unblurred copy while the results go into pixels. Reading pixels
            // directly would feed already-averaged neighbours into later pixels.
            final int[] source = pixels.clone();
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int r = 0;
                    int g = 0;
                    int b = 0;
                    int count = 0;
                    // The window is cut at the image edges rather than padded. With radius 1, a
                    // corner pixel averages 4 pixels and an interior one averages 9. count is at
                    // least 1 because the pixel itself is always inside, and the work per pixel
                    // grows as (2 * radius + 1) squared.
                    for (int dy = Math.max(0, y - radius); dy <= Math.min(height - 1, y + radius); dy++) {
                        for (int dx = Math.max(0, x - radius); dx <= Math.min(width - 1, x + radius); dx++) {
                            final int color = source[dy * width + dx];
                            r += red(color);
                            g += green(color);
                            b += blue(color);
                            count++;
                        }
                    }
                    // Only the colour channels are averaged; alpha comes unchanged from the centre
                    // pixel.
                    pixels[y * width + x] = withChannels(source[y * width + x],
                            (double) r / count, (double) g / count, (double) b / count);
                }
            }
        }
    }

    /**
     * Blends the pixels toward the tint (channels on 0..1) the farther they lie from the centre;
     * the corners take amount / 100 of the tint, at most all of it.
     */
    public static final class VignetteEffect extends ImageEffects {
        private final float strength;
        private final float red;
        private final float green;
        private final float blue;

        public VignetteEffect(final int amount, final float red, final float green, final float blue) {
            // Amount 50 gives strength 0.5, and 100 or more caps at 1, so the corners become
            // exactly the tint. A negative amount is not raised, so it moves colours away from the
            // tint.
            this.strength = Math.min(1f, amount / 100f);
            // The tint is scaled from 0..1 to 0..255 once here, so apply can mix it directly with
            // raw channel values.
            this.red = red * 255;
            this.green = green * 255;
            this.blue = blue * 255;
        }

        @Override
        void apply(final int[] pixels, final int width, final int height) {
            final double centreX = (width - 1) / 2.0;
            final double centreY = (height - 1) / 2.0;
            // corner is the squared distance from the centre to a corner pixel. The distance in
            // apply therefore runs from 0 at the centre to 1 at the corners, and since it is a
            // squared ratio, the tint grows with the square of the distance.
            final double corner = centreX * centreX + centreY * centreY;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    final int i = y * width + x;
                    // Math.max(corner, 1) avoids dividing by zero for a 1x1 image, where corner is
                    // 0. In a 101x101 image the centre is (50, 50) and corner is 5000; pixel (0,
                    // 50) gets 2500 / 5000 = 0.5, so at strength 1 it moves halfway to the tint.
                    final double distance = ((x - centreX) * (x - centreX) + (y - centreY) * (y - centreY)) / Math.max(corner, 1);
                    final double weight = strength * distance;
                    final int color = pixels[i];
                    pixels[i] = withChannels(color,
                            red(color) + (red - red(color)) * weight,
                            green(color) + (green - green(color)) * weight,
                            blue(color) + (blue - blue(color)) * weight);
                }
            }
        }
    }

    /**
     * Maps each channel through its own curve, then all three through the rgb curve.
     */
    public static final class CurvesEffect extends ImageEffects {
        private final int[] rgb;
        private final int[] red;
        private final int[] green;
        private final int[] blue;

        public CurvesEffect(final CurvePoint[] rgb, final CurvePoint[] red, final CurvePoint[] green, final CurvePoint[] blue) {
            this.rgb = table(rgb);
            this.red = table(red);
            this.green = table(green);
            this.blue = table(blue);
        }

        /**
         * The curve's output for every level: its points joined by straight lines. Levels outside
         * the points, and every level of a null curve, map to themselves.
         */
        static int[] table(final CurvePoint[] points) {
            // The table starts as the identity, so levels that no segment covers keep their value.
            final int[] table = new int[256];
            for (int level = 0; level < 256; level++) {
                table[level] = level;
            }
            if (points == null) {
                return table;
            }
            // Each adjacent pair fills the integer levels from ceil(from.x) up to to.x by
            // straight-line interpolation. The loop bounds keep points outside 0..255 from writing
            // past the table, and a pair with falling x writes nothing. With points (0, 0), (128,
            // 200) and (255, 255), level 64 maps to 100 and level 192 maps to 200 + 55 * 64 / 127,
            // about 227.7, stored as 228.
            for (int i = 0; i + 1 < points.length; i++) {
                final CurvePoint from = points[i];
                final CurvePoint to = points[i + 1];
                for (int level = Math.max(0, (int) Math.ceil(from.x)); level <= to.x && level < 256; level++) {
                    table[level] = clamp(from.y + (to.y - from.y) * (level - from.x) / (to.x - from.x));
                }
            }
            return table;
        }

        @Override
        void apply(final int[] pixels, final int width, final int height) {
            for (int i = 0; i < pixels.length; i++) {
                final int color = pixels[i];
                // Every table entry is either an identity level or clamped, so both lookups stay
                // on 0..255. With rgb points (0, 0) and (255, 128), every channel is roughly
                // halved after its own curve; level 200 becomes 100.
                pixels[i] = withChannels(color, rgb[red[red(color)]], rgb[green[green(color)]], rgb[blue[blue(color)]]);
            }
        }
    }
}
