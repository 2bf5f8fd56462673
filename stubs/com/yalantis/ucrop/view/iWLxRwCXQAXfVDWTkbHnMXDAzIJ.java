package com.yalantis.ucrop.view;

/**
 * Stand-in for the crop library's image-source types, which are not served under these names.
 */
public final class iWLxRwCXQAXfVDWTkbHnMXDAzIJ {

    private iWLxRwCXQAXfVDWTkbHnMXDAzIJ() {
    }

    /**
     * The EXIF info of a loaded image; a type only.
     */
    public static final class bpEHAGBjfljyWBJJdFvvswsQcLmv_2 {
    }
}
