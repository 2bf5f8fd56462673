/*
 * Plain mutable holder that ThumbnailManager fills in and whose bitmap it replaces when rendering.
 */
package thumbs;

import android.graphics.Bitmap;

import filters.ThumbnailItem;

/**
 * One thumbnail of the filter strip: its image, its name and its preset (none for Normal).
 */
public final class ThumbnailEntry {
    public Bitmap bitmap;
    public String name;
    public ThumbnailItem item;
}
