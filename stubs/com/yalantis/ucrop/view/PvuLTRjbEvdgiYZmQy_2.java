package com.yalantis.ucrop.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the crop library's transformable image view, which is not served under this name:
 * an ImageView with the fields that its load callback sets and reads.
 */
public class PvuLTRjbEvdgiYZmQy_2 extends ImageView {

    /**
     * Told when loading the image fails.
     */
    public interface TransformImageListener {
        void zChkxXSPGtRfmBFLGxD(Exception error);
    }

    public TransformImageListener PvuLTRjbEvdgiYZmQy;
    public String tcxRYlCwptlhxVmfGYS;
    public String pWwntKrAOHcY;
    public iWLxRwCXQAXfVDWTkbHnMXDAzIJ.bpEHAGBjfljyWBJJdFvvswsQcLmv_2 LhOPAHJPDnGHGIXvzluSf;
    public boolean ltEYDynrSj;

    public PvuLTRjbEvdgiYZmQy_2(final Context context) {
        super(context);
    }
}
