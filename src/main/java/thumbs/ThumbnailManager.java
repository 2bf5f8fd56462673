/*
 * Keeps one static list of thumbnail entries: callers clear it, add entries, then call
 * processThumbs once to render them all and empty the list. Every method is synchronized on the
 * class, so adds from another thread can't interleave with a render.
 */
package thumbs;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects thumbnail entries, then renders each with its preset.
 */
public final class ThumbnailManager {
    private static final List<ThumbnailEntry> entries = new ArrayList<>();

    private ThumbnailManager() {
    }

    public static synchronized void clear() {
        entries.clear();
    }

    public static synchronized void add(final ThumbnailEntry entry) {
        entries.add(entry);
    }

    /**
     * Gives each added entry its own copy of its bitmap with its preset applied, returns them in
     * the order added and empties the manager.
     */
    public static synchronized List<ThumbnailEntry> processThumbs(final Context context) {
        // Copying the list first lets the shared one be cleared below while the returned list
        // keeps the entries.
        final List<ThumbnailEntry> processed = new ArrayList<>(entries);
        for (ThumbnailEntry entry : processed) {
            // The copy is mutable ARGB_8888, so the preset never writes into the bitmap the entry
            // came with.
            final Bitmap copy = entry.bitmap.copy(Bitmap.Config.ARGB_8888, true);
            entry.bitmap = entry.item == null ? copy : entry.item.processFilter(copy);
        }
        entries.clear();
        return processed;
    }
}
