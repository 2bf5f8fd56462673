package com.yalantis.ucrop.view;

import android.graphics.Bitmap;

/**
 * Stand-in for the crop library's callback types, which are not served under these names.
 */
public final class BQwLHDFTwRQepvuyGnhpFNlrXePHUD {

    private BQwLHDFTwRQepvuyGnhpFNlrXePHUD() {
    }

    public interface ylfKihIlNdfgQorZGfoYmonexwe_2 {
    }

    /**
     * Told of a loaded bitmap with its EXIF info and paths, or of the failure to load it.
     */
    public interface bpEHAGBjfljyWBJJdFvvswsQcLmv_2 {
        void kMRzNemAwMB(Bitmap bitmap, iWLxRwCXQAXfVDWTkbHnMXDAzIJ.bpEHAGBjfljyWBJJdFvvswsQcLmv_2 exifInfo, String imageInputPath, String imageOutputPath);

        void fVLLdYXZOmdIqTY(Exception error);
    }

    public interface kMRzNemAwMB_2 {
    }
}
