/*
 * Drives the real activity under Robolectric with native graphics, so pixel reads reflect real
 * rendering. Each test taps a tool button, works the panel that opens and then checks the shown
 * bitmap, the photo view's children or the editor's state. Panel work and brush changes arrive
 * through the main looper, so the helpers idle it after each tap. setUp records the starting photo
 * before any tool runs, and tearDown destroys the activity, so no test sees another's state.
 */
package pice.dit.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.brush.BrushSettingsFragment;
import app.brush.EditImageFragment;
import app.brush.EmojiFragment;
import app.brush.FilterListFragment;
import app.brush.FrameFragment;
import app.brush.TextEditFragment;
import ja.burhanrashid52.photoeditor.DrawingView;

/**
 * Each job of the main screen, from a tap on its button to what the photo then shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private Bitmap original;

    @Before
    public void setUp() {
        // The panels are kept in static slots; each test starts without them.
        BrushSettingsFragment.setInstance(null);
        EditImageFragment.setInstance(null);
        EmojiFragment.setInstance(null);
        TextEditFragment.setInstance(null);
        FrameFragment.setInstance(null);
        FilterListFragment.setInstance(null);
        // setup runs the activity up to resumed, so the views and the editor exist before the
        // first tap.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Kept as the reference: crops and filters replace the shown bitmap but leave this one as
        // it was.
        original = shown();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The click goes through the button's own listener; idling lets any posted work finish before
     * the test checks.
     */
    private void tap(final int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Reads whatever bitmap the source view shows now, which after an adjustment is the freshly
     * drawn one.
     */
    private Bitmap shown() {
        return ((BitmapDrawable) activity.getPhotoView().getSource().getDrawable()).getBitmap();
    }

    private <T extends View> T find(final Fragment panel, final int id) {
        return panel.getView().findViewById(id);
    }

    /**
     * The holder must already be bound; for a position not yet laid out,
     * findViewHolderForAdapterPosition returns null and the click throws.
     */
    private void tapItem(final RecyclerView list, final int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static Bitmap thumbnail(final View item) {
        return ((BitmapDrawable) ((ImageView) item.findViewById(R.id.thumbnail)).getDrawable()).getBitmap();
    }

    /**
     * Each emoji, text or frame the editor adds becomes another child of the photo view, so a rise
     * in this count marks one addition.
     */
    private int added() {
        return activity.getPhotoView().getChildCount();
    }

    private TextView lastAdded() {
        final ViewGroup view = (ViewGroup) activity.getPhotoView().getChildAt(added() - 1);
        return view.findViewById(ja.burhanrashid52.photoeditor.R.id.tvPhotoEditorText);
    }

    /**
     * One pointer per x, y pair, with ids 0, 1 and so on in order; a pinch needs two.
     */
    private MotionEvent event(final int action, final float... xy) {
        final int count = xy.length / 2;
        final MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        final MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        final long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void filterPickShowsThePresetOnTheUnfilteredPhoto() throws InterruptedException {
        tap(R.id.btn_filter);
        final RecyclerView strip = find(FilterListFragment.getInstance(), R.id.recyclerView);
        // Thumbnails load in the background: this polls up to 200 times, 50 ms apart, so about 10
        // seconds at most, running the main looper each time so results posted back reach the
        // adapter.
        for (int wait = 0; wait < 200 && strip.getAdapter().getItemCount() < 17; wait++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(17, strip.getAdapter().getItemCount());
        final View normal = strip.findViewHolderForAdapterPosition(0).itemView;
        final View struck = strip.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Normal", ((TextView) normal.findViewById(R.id.filter_name)).getText().toString());
        assertEquals("Struck", ((TextView) struck.findViewById(R.id.filter_name)).getText().toString());
        // Normal is unfiltered: the thumbnail's point (50, 50) and the photo's centre (240, 180)
        // hold the same colour.
        assertEquals(original.getPixel(240, 180), thumbnail(normal).getPixel(50, 50));
        assertNotEquals(thumbnail(normal).getPixel(50, 50), thumbnail(struck).getPixel(50, 50));
        tapItem(strip, 1);
        // Struck changes the pixel at (100, 200).
        assertNotEquals(original.getPixel(100, 200), shown().getPixel(100, 200));
        tapItem(strip, 0);
        // Picking Normal after Struck brings the original back, since each pick filters a fresh
        // copy of the unfiltered photo.
        assertEquals(original.getPixel(100, 200), shown().getPixel(100, 200));
        // The strip closed before its background loading got this far: the loading just stops.
        final FilterListFragment panel = FilterListFragment.getInstance();
        panel.dismiss();
        idle();
        FilterListFragment.loadThumbnails(original, panel);
    }

    @Test
    public void adjustBarsRenderThePhotoAgain() {
        tap(R.id.btn_adjust);
        final Fragment panel = EditImageFragment.getInstance();
        final SeekBar brightness = find(panel, R.id.seekBar_brightness);
        // The bar starts at brightness 0: one step up brightens by one.
        brightness.setProgress(brightness.getProgress() + 1);
        // The tolerance of 1 allows for rounding in the colour filter.
        assertEquals(Color.red(original.getPixel(100, 50)) + 1, Color.red(shown().getPixel(100, 50)), 1);
        // Progress 150 must raise red by 50, which puts brightness 0 at progress 100; with
        // contrast 1 the shift is simply 50.
        brightness.setProgress(150);
        assertEquals(Color.red(original.getPixel(100, 50)) + 50, Color.red(shown().getPixel(100, 50)), 1);
        final SeekBar saturation = find(panel, R.id.seekBar_saturation);
        // Saturation 0 greys the photo in the matrix's first step, so red and blue agree within 1.
        saturation.setProgress(0);
        final int grey = shown().getPixel(100, 50);
        assertEquals(Color.red(grey), Color.blue(grey), 1);
        ((SeekBar) find(panel, R.id.seekBar_constraint)).setProgress(10);
        // Moving the contrast bar changes the grey pixel again, so all three bars act in the same
        // redraw.
        assertNotEquals(grey, shown().getPixel(100, 50));
    }

    @Test
    public void brushBarsAndColoursGoToTheBrush() {
        tap(R.id.btn_brush);
        // Opening the brush panel switches drawing mode on.
        assertTrue(activity.getPhotoEditor().getBrushDrawableMode());
        final Fragment panel = BrushSettingsFragment.getInstance();
        ((SeekBar) find(panel, R.id.seekBar_brush_size)).setProgress(30);
        ((SeekBar) find(panel, R.id.seekBar_brush_opacity)).setProgress(40);
        // Size progress reaches the editor unchanged: 30 gives 30.
        assertEquals(30f, activity.getPhotoEditor().getBrushSize(), 0f);
        // The drawing layer is found among the photo view's children; if there were several, the
        // last one would be kept.
        DrawingView drawing = null;
        for (int i = 0; i < added(); i++) {
            if (activity.getPhotoView().getChildAt(i) instanceof DrawingView) {
                drawing = (DrawingView) activity.getPhotoView().getChildAt(i);
            }
        }
        // The editor keeps opacity on 0..255: 40 % is 102.
        assertEquals(Integer.valueOf(102), drawing.getCurrentShapeBuilder().getShapeOpacity());
        final RecyclerView colours = find(panel, R.id.recycler_color);
        // The third swatch is red: its colour is handed on, not its position.
        tapItem(colours, 2);
        assertEquals(Color.RED, activity.getPhotoEditor().getBrushColor());
        // Turning the brush off goes through a posted task, so the looper is idled before the mode
        // is read.
        find(panel, R.id.btn_brush_state).performClick();
        idle();
        assertFalse(activity.getPhotoEditor().getBrushDrawableMode());
        // With the brush off, the fifth swatch colours the background and the brush stays red.
        tapItem(colours, 4);
        assertEquals(Color.BLUE, ((ColorDrawable) activity.getPhotoView().getBackground()).getColor());
        assertEquals(Color.RED, activity.getPhotoEditor().getBrushColor());
    }

    @Test
    public void emojiPickAddsTheEmoji() {
        tap(R.id.btn_emoji);
        final int before = added();
        // The emoji list's first item is tapped; it arrives as a new text child of the photo view.
        tapItem(find(EmojiFragment.getInstance(), R.id.recycler_emoji), 0);
        assertEquals(before + 1, added());
        assertEquals("\uD83D\uDE00", lastAdded().getText().toString());
    }

    @Test
    public void textIsAddedInThePickedFontAndColour() {
        tap(R.id.btn_text);
        final Fragment panel = TextEditFragment.getInstance();
        ((EditText) find(panel, R.id.edit_text)).setText("Hello");
        final RecyclerView fonts = find(panel, R.id.recycler_font);
        // Picking font 1 and then font 0 checks that the tick leaves the first pick.
        tapItem(fonts, 1);
        tapItem(fonts, 0);
        // The check follows the pick.
        assertEquals(View.VISIBLE, fonts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_check).getVisibility());
        assertEquals(View.INVISIBLE, fonts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_check).getVisibility());
        // The third swatch, red, as in the brush test.
        tapItem(find(panel, R.id.recycler_color), 2);
        final int before = added();
        find(panel, R.id.btn_done).performClick();
        idle();
        assertEquals(before + 1, added());
        assertEquals("Hello", lastAdded().getText().toString());
        assertEquals(Color.RED, lastAdded().getCurrentTextColor());
        assertNotEquals(null, lastAdded().getTypeface());
    }

    @Test
    public void framePickAddsTheFrameAndNoPickAddsNothing() {
        tap(R.id.btn_frame);
        final Fragment panel = FrameFragment.getInstance();
        final int before = added();
        // With no frame picked nothing is added, matching onItemSelected's skip of negative
        // indexes.
        find(panel, R.id.btn_add_frame).performClick();
        idle();
        assertEquals(before, added());
        // Picking the second frame first makes the same button add one.
        tapItem(find(panel, R.id.recycler_frame), 1);
        find(panel, R.id.btn_add_frame).performClick();
        idle();
        assertEquals(before + 1, added());
    }

    @Test
    public void saveWithPermissionStoresThePhotoAndOpenViewsIt() {
        // Both storage permissions are granted, so the save goes ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(R.id.btn_save);
        idle();
        final TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Image saved to gallery!", message.getText().toString());
        // The snackbar's action opens a viewer on the uri the activity recorded.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        final Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getSavedImageUri(), intent.getData().toString());
    }

    @Test
    public void saveWithoutPermissionSavesNothing() {
        // No permission was granted: no snackbar appears and no uri is recorded.
        tap(R.id.btn_save);
        idle();
        assertNull(activity.findViewById(com.google.android.material.R.id.snackbar_text));
        assertNull(activity.getSavedImageUri());
    }

    @Test
    public void cropKeepsTheCentredSquare() {
        tap(R.id.btn_crop);
        // The 480 × 360 photo crops to a 360 square starting 60 pixels in, so shown (0, 0) is
        // original (60, 0) and shown (359, 359) is original (419, 359).
        assertEquals(360, shown().getWidth());
        assertEquals(360, shown().getHeight());
        assertEquals(original.getPixel(60, 0), shown().getPixel(0, 0));
        assertEquals(original.getPixel(419, 359), shown().getPixel(359, 359));
    }

    @Test
    public void pinchZoomsThenDragMovesThePhoto() {
        // Pointers start 50 apart, then 200 and 260 apart; the growing span makes the scale
        // detector zoom in.
        activity.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 200));
        // The second pointer's index is packed into the action's index bits.
        activity.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200, 150, 200));
        activity.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 50, 200, 250, 200));
        activity.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 20, 200, 280, 200));
        final View photo = activity.getPhotoView();
        assertTrue(photo.getScaleX() > 1);
        final float x = photo.getX();
        // A 30-pixel drag to the right on the zoomed photo moves the view 30 pixels.
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 40, 10));
        assertEquals(x + 30, photo.getX(), 0.01f);
    }

    @Test
    public void backAsksBeforeLeaving() {
        // The first dialog is answered no and the activity stays; the second is answered yes and
        // the activity finishes.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
