/*
 * Finishes the given MainActivity when the dialog button it is attached to is pressed; the dialog
 * and which arguments are ignored, so every button using it closes the activity.
 */
package app.brush;

import android.content.DialogInterface;

import pice.dit.pro.MainActivity;

public final class FinishOnClickListener implements DialogInterface.OnClickListener
{
    public final MainActivity activity;

    public FinishOnClickListener(MainActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(DialogInterface dialog, int which) { onDangerDialogClick(activity, dialog, which); }

    private static void onDangerDialogClick(MainActivity activity, DialogInterface dialog, int which)
    {
        activity.finish();
    }
}
