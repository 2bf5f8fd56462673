/*
 * Runnable that runs one of three static MainActivity handlers on the given activity, chosen by a
 * fixed task id.
 */
package app.brush;

import pice.dit.pro.MainActivity;

public final class MainActivityTask implements Runnable {
  public final int task_id;
  public final MainActivity activity;

  public MainActivityTask(MainActivity activity, int taskId) {
    this.task_id = taskId;
    this.activity = activity;
  }

  @Override
  public final void run() {
    switch (this.task_id) {
      case 0:
        MainActivity.handleColorSelection(activity);
        break;
      case 1:
        MainActivity.handleModeChange(activity);
        break;
      // Any id other than 0 or 1 lands here, so ids 2 and 7 both run handleBackgroundColor.
      default:
        MainActivity.handleBackgroundColor(activity);
        break;
    }
  }
}
