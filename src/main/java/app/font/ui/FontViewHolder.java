/*
 * Holds the views of one font row so the adapter can fill them without repeated lookups. The
 * constructor finds the two text views and the check image once. It then makes the whole row
 * clickable through a FilterClickListener built from the adapter and this holder. The getters hand
 * those same views back.
 */
package app.font.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pice.dit.pro.R;

public final class FontViewHolder extends RecyclerView.ViewHolder {
    private ImageView checkView;
    private TextView fontNameView;
    private TextView fontView;
    /**
     * Row type constant, zero, for an adapter that tells its rows apart by view type.
     */
    public static final int VIEW_TYPE = 0;

    public FontViewHolder(FilterAdapter adapter, View itemView) {
        super(itemView);
        this.fontNameView = itemView.findViewById(R.id.text_font_name);
        this.fontView = itemView.findViewById(R.id.text_font);
        this.checkView = itemView.findViewById(R.id.img_check);
        // The listener gets this holder, so it can later read the row's current adapter position.
        itemView.setOnClickListener(new FilterClickListener(adapter, this));
    }

    public final TextView getFontNameView() {
        return this.fontNameView;
    }

    public final TextView getFontView() {
        return this.fontView;
    }

    public final ImageView getCheckView() {
        return this.checkView;
    }
}
