/*
 * Single-method callback that passes one int index to its implementer.
 */
package app.font.ui;

public interface IndexCallback
{
  void onPositionChanged(int index);
}
