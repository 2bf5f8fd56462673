/*
 * Declares a bare RecyclerView holder that keeps its item view and adds no listener or fields of
 * its own.
 */
package app.font.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one entry of a FilterAdapter's value list.
 */
public final class FilterPositionItem extends RecyclerView.ViewHolder {
    public FilterPositionItem(final View itemView) {
        super(itemView);
    }
}
