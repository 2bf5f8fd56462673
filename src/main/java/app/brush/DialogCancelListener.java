/*
 * Stateless dialog click handler shared through one instance; pressing any button cancels the
 * dialog that sent the click.
 */
package app.brush;

import android.content.DialogInterface;

import app.util.ArgumentChecks;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
  public static final DialogCancelListener INSTANCE = new DialogCancelListener();

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    ArgumentChecks.checkParameterIsNotNull(dialogInterface, "dialog");
    dialogInterface.cancel();
  }

  /**
   * Private, so INSTANCE is the only object.
   */
  private DialogCancelListener() {}
}
