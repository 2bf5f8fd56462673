package app.brush;

import android.view.View;

/**
 * One click listener shared by two fragments; the constructor used fixes kind and thus the
 * handler.
 */
public final class ClickDispatcher implements View.OnClickListener {
    // 0: TextEditFragment, 1: FrameFragment
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                TextEditFragment.onDoneClick((TextEditFragment) target, view);
                return;
            }
            // Any kind except 0 is treated as a FrameFragment; only the constructors set kind,
            // so it is 1 here.
            default: {
                FrameFragment.onAddButtonClick((FrameFragment) target, view);
                return;
            }
        }
    }

    public ClickDispatcher(final TextEditFragment fragment) {
        this.kind = 0;
        this.target = fragment;
    }

    public ClickDispatcher(final FrameFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }
}
