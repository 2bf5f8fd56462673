/*
 * Declares one callback that takes a typeface, a text and a colour together.
 */
package app.text;

import android.graphics.Typeface;

public interface TextStyleApplier {

    void applyStyle(Typeface typeface, String text, int color);
}
