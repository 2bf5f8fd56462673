/*
 * Single-method callback that passes one String through onFontChosen.
 */
package app.font.ui;

public interface TextCallback {
    void onFontChosen(String s);
}
