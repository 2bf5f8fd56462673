package com.yalantis.ucrop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BitmapLoadCallbackTest {
    private final PvuLTRjbEvdgiYZmQy_2 view = new PvuLTRjbEvdgiYZmQy_2(RuntimeEnvironment.getApplication());
    private final DMRHItsmBjSEeWoRdvJTZdEMeATff_2 callback = new DMRHItsmBjSEeWoRdvJTZdEMeATff_2(view);

    @Test
    public void loadedBitmapIsKeptAndShown() {
        final Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        final iWLxRwCXQAXfVDWTkbHnMXDAzIJ.bpEHAGBjfljyWBJJdFvvswsQcLmv_2 exif = new iWLxRwCXQAXfVDWTkbHnMXDAzIJ.bpEHAGBjfljyWBJJdFvvswsQcLmv_2();
        callback.kMRzNemAwMB(bitmap, exif, "in.jpg", "out.jpg");
        assertEquals("in.jpg", view.tcxRYlCwptlhxVmfGYS);
        assertEquals("out.jpg", view.pWwntKrAOHcY);
        assertSame(exif, view.LhOPAHJPDnGHGIXvzluSf);
        assertTrue(view.ltEYDynrSj);
        assertSame(bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    @Test
    public void failureIsLoggedAndToldToTheListenerWhenThereIsOne() {
        final Exception error = new Exception("unreadable");
        callback.fVLLdYXZOmdIqTY(error);
        assertFalse(ShadowLog.getLogsForTag("TransformImageView").isEmpty());
        final Exception[] told = {null};
        view.PvuLTRjbEvdgiYZmQy = e -> told[0] = e;
        callback.fVLLdYXZOmdIqTY(error);
        assertSame(error, told[0]);
    }
}
