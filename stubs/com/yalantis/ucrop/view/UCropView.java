package com.yalantis.ucrop.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the crop library's crop view, which is not served under this name: a plain view.
 */
public class UCropView extends FrameLayout {

    /**
     * Adds no crop or overlay child views.
     */
    public UCropView(final Context context) {
        super(context);
    }
}
