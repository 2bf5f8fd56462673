package com.yalantis.ucrop.view;

import android.graphics.Bitmap;
import android.util.Log;

/**
 * Callbacks cast the held object to PvuLTRjbEvdgiYZmQy_2, so they only work on instances built
 * with the image-view constructor.
 */
class DMRHItsmBjSEeWoRdvJTZdEMeATff_2 implements BQwLHDFTwRQepvuyGnhpFNlrXePHUD.ylfKihIlNdfgQorZGfoYmonexwe_2, BQwLHDFTwRQepvuyGnhpFNlrXePHUD.bpEHAGBjfljyWBJJdFvvswsQcLmv_2, BQwLHDFTwRQepvuyGnhpFNlrXePHUD.kMRzNemAwMB_2 {
    final Object fVLLdYXZOmdIqTY;

    public DMRHItsmBjSEeWoRdvJTZdEMeATff_2(PvuLTRjbEvdgiYZmQy_2 imageView) {
        this.fVLLdYXZOmdIqTY = imageView;
    }

    public DMRHItsmBjSEeWoRdvJTZdEMeATff_2(UCropView uCropView, int i) {
        if (i != 1) {
            this.fVLLdYXZOmdIqTY = uCropView;
            return;
        }
        this.fVLLdYXZOmdIqTY = uCropView;
    }

    @Override
    public void fVLLdYXZOmdIqTY(Exception error) {
        Log.e("TransformImageView", "onFailure: setImageUri", error);
        // The failure is always logged, and the listener is called only when one is set.
        if (((PvuLTRjbEvdgiYZmQy_2) this.fVLLdYXZOmdIqTY).PvuLTRjbEvdgiYZmQy != null) {
            ((PvuLTRjbEvdgiYZmQy_2) this.fVLLdYXZOmdIqTY).PvuLTRjbEvdgiYZmQy.zChkxXSPGtRfmBFLGxD(error);
        }
    }

    @Override
    public void kMRzNemAwMB(Bitmap bitmap, iWLxRwCXQAXfVDWTkbHnMXDAzIJ.bpEHAGBjfljyWBJJdFvvswsQcLmv_2 imageSourceInfo, String str, String str2) {
        ((PvuLTRjbEvdgiYZmQy_2) this.fVLLdYXZOmdIqTY).tcxRYlCwptlhxVmfGYS = str;
        ((PvuLTRjbEvdgiYZmQy_2) this.fVLLdYXZOmdIqTY).pWwntKrAOHcY = str2;
        ((PvuLTRjbEvdgiYZmQy_2) this.fVLLdYXZOmdIqTY).LhOPAHJPDnGHGIXvzluSf = imageSourceInfo;
        ((PvuLTRjbEvdgiYZmQy_2) this.fVLLdYXZOmdIqTY).ltEYDynrSj = true;
        ((PvuLTRjbEvdgiYZmQy_2) this.fVLLdYXZOmdIqTY).setImageBitmap(bitmap);
    }
}
