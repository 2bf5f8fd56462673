/*
 * Wraps one swatch view and attaches a FilterClickListener built from the owning ColorAdapter and
 * this holder. The listener is set once, at creation, rather than on each bind.
 */
package app.font.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one colour swatch of a ColorAdapter; a tap hands the swatch's colour on.
 */
public final class FilterState extends RecyclerView.ViewHolder {

    public FilterState(final ColorAdapter adapter, final View itemView) {
        super(itemView);
        itemView.setOnClickListener(new FilterClickListener(adapter, this));
    }
}
