/*
 * Runs the photo editing screen: it loads a starting image, gives each button in BUTTONS a
 * MainActivityClickListener keyed by its index, and takes the tool panels' picks through the
 * listener interfaces it implements. Filtering and adjusting always work from two base bitmaps,
 * originalImage and filteredImage, so a new pick or bar move replaces the last result instead of
 * compounding on it. Emoji, text, frames, brush size and opacity go straight to the PhotoEditor,
 * while brush mode and colour reach it through tasks posted to the main-looper handler. Every
 * touch passes through the scale detector before normal dispatch.
 */
package pice.dit.pro;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import adapter.FrameAdapter;
import app.brush.BrushSettingsFragment;
import app.brush.DialogCancelListener;
import app.brush.FilterListFragment;
import app.brush.FinishOnClickListener;
import app.brush.ImageStorage;
import app.brush.MainActivityClickListener;
import app.brush.MainActivityTask;
import app.brush.ScaleListener;
import app.editor.AdjustmentTarget;
import app.text.TextStyleApplier;
import app.ui.handler.LooperHandler;
import editor.ImageAdjustListener;
import filters.ThumbnailItem;
import ip4tools.ThumbnailSelectionListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import listener.EmojiPicker;
import listener.ItemSelectListener;

/**
 * The main screen: the photo and eight tool buttons. Each tool's panel hands its picks back here.
 */
public class MainActivity extends AppCompatActivity implements ImageAdjustListener, EmojiPicker,
        TextStyleApplier, ItemSelectListener, ThumbnailSelectionListener, AdjustmentTarget {

    /**
     * The buttons in MainActivityClickListener's kind order: Filter is kind 0, Crop kind 7.
     */
    private static final int[] BUTTONS = {R.id.btn_filter, R.id.btn_adjust, R.id.btn_brush, R.id.btn_emoji,
            R.id.btn_text, R.id.btn_save, R.id.btn_frame, R.id.btn_crop};

    /**
     * Brush mode and colour changes go through this handler as posted tasks, so they reach the
     * editor only when the main looper runs them.
     */
    private final LooperHandler handler = new LooperHandler(Looper.getMainLooper());

    private CoordinatorLayout coordinatorLayout;
    private PhotoEditorView photoView;
    private PhotoEditor photoEditor;
    private ScaleGestureDetector scaleDetector;

    /**
     * The photo before any filter, and the photo before any adjustment (the filtered one).
     */
    private Bitmap originalImage;
    private Bitmap filteredImage;

    /**
     * These defaults are neutral: brightness 0, contrast 1 and saturation 1 give a shift of 128 ×
     * (1 − 1) + 0 = 0 and an identity matrix, so adjust draws the photo unchanged.
     */
    private int brightness = 0;
    private int contrast = 1;
    private int saturation = 1;

    /**
     * One colour serves both the brush and the background; brushToggled, read in setValue, decides
     * which of the two it goes to.
     */
    private int brushColor;
    /**
     * Starts on, and onEditClick turns it back on each time the brush panel opens.
     */
    private boolean brushToggled = true;

    // The touch-down point, and the zoom factor
    private float touchX;
    private float touchY;
    private float zoom = 1f;

    // The uri of the last saved image
    private String savedImageUri;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        coordinatorLayout = findViewById(R.id.coordinator_layout);
        photoView = findViewById(R.id.photo_editor_view);
        // showPhoto writes into photoView, so the photo loads only after the view is found.
        showPhoto(ImageStorage.AssetBitmapLoader.load(this, "logo.jpg", 480, 360));
        // The editor wraps the view that already shows the photo.
        photoEditor = new PhotoEditor.Builder(this, photoView).build();
        // Each listener gets its button's index as its kind, so reordering BUTTONS changes which
        // action a button runs.
        for (int kind = 0; kind < BUTTONS.length; kind++) {
            findViewById(BUTTONS[kind]).setOnClickListener(new MainActivityClickListener(this, kind));
        }
        scaleDetector = new ScaleGestureDetector(this, new ScaleListener(this));
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        // The detector sees every touch first, even one a child view later consumes; its return
        // value is ignored, so normal dispatch always runs too.
        scaleDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.exit_leave, new FinishOnClickListener(this))
                .setNegativeButton(R.string.exit_stay, DialogCancelListener.INSTANCE)
                .show();
    }

    /**
     * Shows the photo as the new unfiltered and unadjusted one.
     */
    private void showPhoto(final Bitmap photo) {
        originalImage = photo;
        filteredImage = photo;
        photoView.getSource().setImageBitmap(photo);
    }

    /**
     * Shows the unadjusted photo with the current brightness, contrast (around mid grey) and
     * saturation.
     */
    private void adjust() {
        // Contrast scales each channel around 128: with contrast 2 and brightness 10 the shift is
        // 128 × (1 − 2) + 10 = −118, so 100 becomes 82 and 128 becomes 138; results outside 0 to
        // 255 clamp.
        final float shift = 128f * (1 - contrast) + brightness;
        final ColorMatrix matrix = new ColorMatrix();
        // postConcat places the contrast and shift after the saturation step, so greying happens
        // before contrast.
        matrix.setSaturation(saturation);
        matrix.postConcat(new ColorMatrix(new float[]{
                contrast, 0, 0, 0, shift,
                0, contrast, 0, 0, shift,
                0, 0, contrast, 0, shift,
                0, 0, 0, 1, 0}));
        // Drawing into a new bitmap leaves filteredImage as it was, so every call starts from the
        // same base and bar moves never stack.
        final Bitmap adjusted = Bitmap.createBitmap(filteredImage.getWidth(), filteredImage.getHeight(), Bitmap.Config.ARGB_8888);
        final Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(adjusted).drawBitmap(filteredImage, 0, 0, paint);
        photoView.getSource().setImageBitmap(adjusted);
    }

    public static void onFilterClick(final MainActivity activity, final View view) {
        // Thumbnails are built from the unfiltered photo, not the one on screen.
        final FilterListFragment fragment = FilterListFragment.newInstance(activity.originalImage);
        fragment.setListener(activity);
        fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
    }

    public static void onEditClick(final MainActivity activity, final View view) {
        activity.brushToggled = true;
        activity.photoEditor.setBrushDrawingMode(true);
        // The panel sits in a static slot, created on first use and reused afterwards.
        if (BrushSettingsFragment.getInstance() == null) {
            BrushSettingsFragment.setInstance(new BrushSettingsFragment());
        }
        final BrushSettingsFragment fragment = BrushSettingsFragment.getInstance();
        // Set on every opening, since the static panel can outlive the activity it was last given.
        fragment.setBrushPresenter(activity);
        fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
    }

    /**
     * Crops the shown photo to the largest centred square.
     */
    public static void onCropClick(final MainActivity activity, final View view) {
        // Reads the bitmap on screen, so the current filter and adjustment are kept in the crop;
        // the cast needs the source to hold a BitmapDrawable.
        final Bitmap photo = ((BitmapDrawable) activity.photoView.getSource().getDrawable()).getBitmap();
        final int side = Math.min(photo.getWidth(), photo.getHeight());
        // For 480 × 360: side 360, x offset (480 − 360) / 2 = 60, y offset 0. The square becomes
        // both base bitmaps, so later filters and adjustments start from it.
        activity.showPhoto(Bitmap.createBitmap(photo, (photo.getWidth() - side) / 2, (photo.getHeight() - side) / 2, side, side));
    }

    public static void handleColorSelection(final MainActivity activity) {
        activity.photoEditor.setBrushColor(activity.brushColor);
    }

    public static void handleModeChange(final MainActivity activity) {
        activity.photoEditor.setBrushDrawingMode(activity.brushToggled);
    }

    public static void handleBackgroundColor(final MainActivity activity) {
        // Colours the view behind the photo; the brush keeps its last colour.
        activity.photoView.setBackgroundColor(activity.brushColor);
    }

    @Override
    public void onThumbnailSelected(final ThumbnailItem item) {
        // A mutable copy keeps the preset from writing into originalImage, so each pick starts
        // again from the unfiltered photo; adjust then puts the current bar values back on top.
        filteredImage = item.processFilter(originalImage.copy(Bitmap.Config.ARGB_8888, true));
        adjust();
    }

    @Override
    public void setBrightness(final int brightness) {
        // Each bar setter stores its value and redraws from filteredImage.
        this.brightness = brightness;
        adjust();
    }

    @Override
    public void setContrast(final int contrast) {
        this.contrast = contrast;
        adjust();
    }

    @Override
    public void setSaturation(final int saturation) {
        this.saturation = saturation;
        adjust();
    }

    @Override
    public void onStartTouch() {
    }

    @Override
    public void onStopTouch() {
    }

    @Override
    public void setSize(final int size) {
        photoEditor.setBrushSize(size);
    }

    @Override
    public void setOpacity(final int opacity) {
        photoEditor.setOpacity(opacity);
    }

    @Override
    public void setToggled(final boolean isChecked) {
        brushToggled = isChecked;
        // The editor takes the new mode only when the posted task runs, not during this call.
        handler.post(new MainActivityTask(this, 1));
    }

    /**
     * The colour goes to the brush while the brush is on, else to the photo's background.
     */
    @Override
    public void setValue(final int color) {
        brushColor = color;
        handler.post(new MainActivityTask(this, brushToggled ? 0 : 2));
    }

    @Override
    public void onEmojiPicked(final String emoji) {
        photoEditor.addEmoji(emoji);
    }

    @Override
    public void applyStyle(final Typeface typeface, final String text, final int color) {
        photoEditor.addText(typeface, text, color);
    }

    /**
     * Adds the frame at that index over the photo; -1, no frame picked, adds nothing.
     */
    @Override
    public void onItemSelected(final int index) {
        if (index >= 0) {
            // The index selects a drawable from FrameAdapter.FRAMES; an index at or past its
            // length throws.
            photoEditor.addImage(BitmapFactory.decodeResource(getResources(), FrameAdapter.FRAMES[index]));
        }
    }

    public final PhotoEditorView getPhotoView() {
        return photoView;
    }

    public final PhotoEditor getPhotoEditor() {
        return photoEditor;
    }

    public final CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public final ScaleGestureDetector getScaleDetector() {
        return scaleDetector;
    }

    public final float getTouchX() {
        return touchX;
    }

    public final void setTouchX(final float touchX) {
        this.touchX = touchX;
    }

    public final float getTouchY() {
        return touchY;
    }

    public final void setTouchY(final float touchY) {
        this.touchY = touchY;
    }

    public final float getZoom() {
        return zoom;
    }

    public final void setZoom(final float zoom) {
        this.zoom = zoom;
    }

    public final String getSavedImageUri() {
        return savedImageUri;
    }

    public final void setSavedImageUri(final String savedImageUri) {
        this.savedImageUri = savedImageUri;
    }
}
