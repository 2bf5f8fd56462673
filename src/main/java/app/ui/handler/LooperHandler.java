/*
 * A Handler that adds nothing and dispatches on the Looper it is given.
 */
package app.ui.handler;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler extends Handler
{
  public LooperHandler(Looper paramLooper)
  {
    super(paramLooper);
  }
}
