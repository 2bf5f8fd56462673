/*
 * Checks that FragmentDetachCallback tells its OSSystemConditionController only about a dialog
 * fragment detaching, and only the first time. The controller's callback bumps a counter held in
 * an array so the lambda can change it; a plain fragment's add and remove leave it at 0, and two
 * dialog show and dismiss rounds raise it to 1.
 */
package com.onesignal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pice.dit.pro.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class FragmentDetachCallbackTest {

    @Test
    public void firstDialogDetachTellsTheOwnerOnce() {
        final FragmentManager manager = Robolectric.buildActivity(MainActivity.class).setup().get().getSupportFragmentManager();
        final int[] told = {0};
        // false registers for this manager's own fragments only, not for those of child managers.
        manager.registerFragmentLifecycleCallbacks(new FragmentDetachCallback(new OSSystemConditionController(() -> told[0]++), manager), false);
        final Fragment plain = new Fragment();
        manager.beginTransaction().add(plain, "plain").commitNow();
        manager.beginTransaction().remove(plain).commitNow();
        assertEquals(0, told[0]);
        for (int i = 0; i < 2; i++) {
            final DialogFragment dialog = new DialogFragment();
            dialog.show(manager, "dialog");
            // show and dismiss commit asynchronously, so the looper must run after each for the
            // dialog to attach and then detach.
            shadowOf(Looper.getMainLooper()).idle();
            dialog.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, told[0]);
    }
}
