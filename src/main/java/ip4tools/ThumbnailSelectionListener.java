/*
 * Declares the callback that receives the preset picked from the filter strip.
 */
package ip4tools;

import filters.ThumbnailItem;

public interface ThumbnailSelectionListener {

    void onThumbnailSelected(ThumbnailItem item);
}
