/*
 * Declares a single receiver for the whole brush panel, adding toggle and colour setters to the
 * size and opacity ones.
 */
package app.editor;

import listener.DefaultBrushHandler;

/**
 * Takes every brush panel control: the bars, the brush on/off toggle and the picked colour.
 */
public interface AdjustmentTarget extends DefaultBrushHandler {

    void setToggled(boolean isChecked);

    void setValue(int color);
}
