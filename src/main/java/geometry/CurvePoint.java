/*
 * Holds an immutable point. Consecutive points with rising x form the segments that
 * CurvesEffect.table interpolates; other pairs leave their levels unchanged.
 */
package geometry;

/**
 * One point of a tone curve: an input level and the output it maps to, both on 0..255.
 */
public final class CurvePoint {
    public final float x;
    public final float y;

    public CurvePoint(final float x, final float y) {
        this.x = x;
        this.y = y;
    }
}
