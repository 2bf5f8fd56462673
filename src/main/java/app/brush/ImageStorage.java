/*
 * Groups two helpers for moving images. One reads a bitmap from the APK assets at a fixed size or
 * inserts one into the gallery through MediaStore. The other is a RecyclerView decoration that
 * spaces items. ImageStorage and AssetBitmapLoader have private constructors and only static
 * members.
 */
package app.brush;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Where images come from and go: the app's assets and the gallery.
 */
public final class ImageStorage {

    private ImageStorage() {
    }

    public static final class AssetBitmapLoader {

        private AssetBitmapLoader() {
        }

        /**
         * The asset decoded and scaled to width by height, or null when it can't be read.
         */
        public static Bitmap load(final Activity activity, final String asset, final int width, final int height) {
            // Try-with-resources closes the asset stream on every return path, and an IOException
            // from opening the asset yields null instead of propagating.
            try (InputStream stream = activity.getAssets().open(asset)) {
                final Bitmap bitmap = BitmapFactory.decodeStream(stream);
                // A stream that doesn't decode gives null, which is passed through. Otherwise the
                // bitmap is stretched to exactly width by height with filtering, whatever its
                // aspect ratio. A width or height of 0 or less makes createScaledBitmap throw
                // IllegalArgumentException, which is not caught here.
                return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
            } catch (IOException e) {
                return null;
            }
        }

        /**
         * Stores the bitmap as a JPEG in the gallery; returns its content uri, or null when that
         * fails.
         */
        public static String insertImage(final ContentResolver resolver, final Bitmap bitmap, final String title, final String description) {
            return MediaStore.Images.Media.insertImage(resolver, bitmap, title, description);
        }
    }

    /**
     * Puts the given spacing, in pixels, between neighbouring items.
     */
    public static final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        public SpacingItemDecoration(final int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
            // Only items after the first get an offset, so the gaps fall between neighbours and
            // not before the first item. The offset is on the left only, so it spaces items placed
            // side by side. A view being removed reports NO_POSITION (-1) and gets no offset.
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.left = spacing;
            }
        }
    }
}
