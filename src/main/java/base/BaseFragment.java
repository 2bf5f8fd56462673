package base;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the editor panels; each panel opens as a dialog with show(fragmentManager, tag).
 */
public abstract class BaseFragment extends DialogFragment {
}
