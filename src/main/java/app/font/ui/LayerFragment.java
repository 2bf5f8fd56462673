/*
 * VIEW_TYPE is the type ColorAdapter reports for every name row and tests when creating holders.
 * The item view must be a TextView because getNameView casts it back. The click listener is
 * attached once, at creation.
 */
package app.font.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one name of a ColorAdapter in name mode; a tap hands the name on.
 */
public final class LayerFragment extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 1;

    public LayerFragment(final ColorAdapter adapter, final TextView itemView) {
        super(itemView);
        itemView.setOnClickListener(new FilterClickListener(adapter, this));
    }

    public final TextView getNameView() {
        return (TextView) itemView;
    }
}
