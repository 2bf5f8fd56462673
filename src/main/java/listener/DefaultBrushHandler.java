/*
 * Declares the base setters that AdjustmentTarget extends with toggle and colour setters.
 */
package listener;

/**
 * Takes the brush size and opacity bars' values.
 */
public interface DefaultBrushHandler {

    void setSize(int size);

    void setOpacity(int opacity);
}
