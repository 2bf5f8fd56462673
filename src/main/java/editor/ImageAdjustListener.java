/*
 * Declares three value setters and two touch callbacks that one receiver implements for the adjust
 * panel.
 */
package editor;

/**
 * Takes the adjust panel's brightness, contrast and saturation values and its touch events.
 */
public interface ImageAdjustListener {

    void setBrightness(int brightness);

    void setContrast(int contrast);

    void setSaturation(int saturation);

    void onStartTouch();

    void onStopTouch();
}
