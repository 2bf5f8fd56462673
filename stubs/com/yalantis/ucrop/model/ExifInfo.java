package com.yalantis.ucrop.model;

/**
 * Stand-in for the crop library's EXIF info of a loaded image, which is not served: a type only.
 */
public final class ExifInfo {
}
