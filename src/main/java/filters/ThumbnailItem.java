/*
 * Keeps a preset's effects in a list that only grows. processFilter runs them in turn over the
 * same bitmap, so each effect sees the previous one's output. An item with no effects returns the
 * bitmap unchanged.
 */
package filters;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import app.brush.ImageEffects;

/**
 * A preset filter: a name and its effects, applied in the order they were added.
 */
public final class ThumbnailItem {
    public String name;

    private final List<ImageEffects> effects = new ArrayList<>();

    public ThumbnailItem() {
    }

    public ThumbnailItem(final String name) {
        this.name = name;
    }

    public final void addEffect(final ImageEffects effect) {
        effects.add(effect);
    }

    /**
     * Applies every effect to the bitmap in place, so it must be mutable; returns the same bitmap.
     */
    public final Bitmap processFilter(final Bitmap bitmap) {
        for (ImageEffects effect : effects) {
            effect.apply(bitmap);
        }
        return bitmap;
    }
}
