/*
 * Serves as the click handler for many MainActivity controls, choosing the action from a kind
 * number fixed at construction. Kinds 0, 2 and 7 call static MainActivity handlers. Kinds 1, 3, 4
 * and 6 each create a dialog fragment singleton on first use, point its listener at the activity
 * and show it. Kind 5 requests storage read and write permissions through Dexter and hands the
 * result to a PermissionListener, and every other kind opens the saved image in an external
 * viewer.
 */
package app.brush;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.karumi.dexter.Dexter;

import pice.dit.pro.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {

    /**
     * Read at click time by every branch, so each action works on the activity given to the
     * constructor.
     */
    public final MainActivity activity;
    // 처리할 클릭 동작의 종류
    public final int kind;

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                MainActivity.onFilterClick(this.activity, view);
                return;
            }
            case 1: {
                final MainActivity activity = this.activity;
                // The fragment is created only on the first click and reused afterwards; the
                // listener is set again on every click so it always points at this listener's
                // activity.
                if (EditImageFragment.getInstance() == null) {
                    EditImageFragment.setInstance(new EditImageFragment());
                }
                final EditImageFragment editImageFragment = EditImageFragment.getInstance();
                editImageFragment.setListener(activity);
                // For a new fragment getTag() is null, so the first show uses a null tag and later
                // shows reuse whatever tag the fragment already holds.
                editImageFragment.show(activity.getSupportFragmentManager(), editImageFragment.getTag());
                return;
            }
            case 2: {
                MainActivity.onEditClick(this.activity, view);
                return;
            }
            case 3: {
                final MainActivity activity2 = this.activity;
                // Same lazy creation and rewiring as kind 1, with the activity registered as the
                // emoji listener.
                if (EmojiFragment.getInstance() == null) {
                    EmojiFragment.setInstance(new EmojiFragment());
                }
                final EmojiFragment emojiFragment = EmojiFragment.getInstance();
                emojiFragment.setEmojiListener(activity2);
                emojiFragment.show(activity2.getSupportFragmentManager(), emojiFragment.getTag());
                return;
            }
            case 4: {
                final MainActivity activity3 = this.activity;
                // Same pattern again; the activity becomes the applier of text styles chosen in
                // the dialog.
                if (TextEditFragment.getInstance() == null) {
                    TextEditFragment.setInstance(new TextEditFragment());
                }
                final TextEditFragment textEditFragment = TextEditFragment.getInstance();
                textEditFragment.setTextStyleApplier(activity3);
                textEditFragment.show(activity3.getSupportFragmentManager(), textEditFragment.getTag());
                return;
            }
            case 5: {
                final MainActivity activity4 = this.activity;
                final Dexter builder = (Dexter) Dexter.withContext(activity4);

                // Both storage permissions are checked in one request, so the listener receives a
                // single combined result.
                String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                builder.withPermissions(permissions);
                final PermissionListener listener =
                        new PermissionListener(activity4, 0);

                builder.withListener(listener);
                // Starts the asynchronous permission flow; any further work happens in
                // PermissionListener with kind 0, not here.
                builder.check();
                return;
            }
            case 6: {
                final MainActivity activity5 = this.activity;
                // Same lazy-singleton pattern, with the activity set as the frame listener before
                // the dialog is shown.
                if (FrameFragment.getInstance() == null) {
                    FrameFragment.setInstance(new FrameFragment());
                }
                final FrameFragment frameFragment = FrameFragment.getInstance();

                frameFragment.setListener(activity5);
                frameFragment.show(activity5.getSupportFragmentManager(), frameFragment.getTag());
                return;
            }
            case 7: {
                MainActivity.onCropClick(this.activity, view);
                return;
            }
            // Opens the path from getSavedImageUri in another app. startActivity throws
            // ActivityNotFoundException if nothing handles the intent.
            default: {
                final MainActivity activity6 = this.activity;
                final String uri = activity6.getSavedImageUri();

                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");

                Uri uriFile = Uri.parse(uri);

                // Data and MIME type are set in one call because Intent.setData clears the type
                // and setType clears the data.
                intent.setDataAndType(uriFile, "image/*");
                activity6.startActivity(intent);
                return;
            }
        }
    }

    /**
     * Every branch stores the same two values, so any int is accepted unchanged, and any kind
     * other than 0 to 7 (8, for example) takes the default action in onClick.
     */
    public MainActivityClickListener(final MainActivity mainActivity, final int kind) {
        switch (kind) {
            case 1:
                this.kind = kind;
                this.activity = mainActivity;
                return;
            case 2:
                this.kind = kind;
                this.activity = mainActivity;
                return;
            case 3:
                this.kind = kind;
                this.activity = mainActivity;
                return;
            case 4:
                this.kind = kind;
                this.activity = mainActivity;
                return;
            case 5:
                this.kind = kind;
                this.activity = mainActivity;
                return;
            case 6:
                this.kind = kind;
                this.activity = mainActivity;
                return;
            case 7:
                this.kind = kind;
                this.activity = mainActivity;
                return;
            case 8:
                this.kind = kind;
                this.activity = mainActivity;
                return;
            default:
                this.kind = kind;
                this.activity = mainActivity;
                return;
        }
    }
}
