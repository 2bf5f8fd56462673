/*
 * Turns a tensor shape into its element count with a plain product loop.
 */
package tensor;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Tensor's companion: shape arithmetic.
 */
public final class ShapeUtil {

    public ShapeUtil(final DefaultConstructorMarker marker) {
    }

    /**
     * The element count of a shape, the product of its dims; 1 for a shape with no dims.
     */
    public static int computeSize(final ShapeUtil util, final int[] shape) {
        int size = 1;
        for (int dim : shape) {
            // The product wraps silently past Integer.MAX_VALUE; {2, 3, 4} gives 24.
            size *= dim;
        }
        return size;
    }
}
