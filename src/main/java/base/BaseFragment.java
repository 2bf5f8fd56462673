/*
 * Sets each panel's dialog window to full width, with its height fitted to the content. This
 * happens in onStart because the dialog exists by then; getDialog is non-null only when the
 * fragment is shown as a dialog.
 */
package base;

import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the editor panels; each panel opens as a dialog with show(fragmentManager, tag), as
 * wide as the screen.
 */
public abstract class BaseFragment extends DialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
