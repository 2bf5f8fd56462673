/*
 * Holds a flat float buffer whose length is ShapeUtil.computeSize of the shape; reshape allocates
 * a new buffer and copies the leading values across.
 */
package tensor;

import app.util.ArgumentChecks;

public final class Tensor {
    public static final ShapeUtil Companion = new ShapeUtil(null);
    private int[] shape;
    private int size;
    private float[] data;

    public Tensor(int[] shape) {
        ArgumentChecks.checkNotNull(shape, "shape");
        this.shape = shape;
        this.size = ShapeUtil.computeSize(Companion, shape);
        this.data = new float[this.size];
    }

    public final float[] getData() {
        return this.data;
    }

    public final int getDim(int i) {
        return this.shape[i];
    }

    public final int getRank() {
        return this.shape.length;
    }

    // Replaces the shape, keeping as much of the existing data as fits.
    public final void reshape(int[] shape) {
        ArgumentChecks.checkNotNull(shape, "shape");
        this.shape = shape;
        int newSize = ShapeUtil.computeSize(Companion, shape);
        float[] newData = new float[newSize];
        // Growing from 4 to 6 elements copies 4 values and leaves the last 2 at 0.0; shrinking
        // from 6 to 4 keeps the first 4.
        System.arraycopy(this.data, 0, newData, 0, Math.min(this.size, newSize));
        this.data = newData;
        // Set only after the copy, because the copy still needs the old size.
        this.size = newSize;
    }
}
