/*
 * Binds a list of ThumbnailEntry values to item_thumbnail rows and forwards taps to a
 * ThumbnailSelectionListener. The list is kept as given, so changes to it appear only after a
 * notify call.
 */
package app.font.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import filters.ThumbnailItem;
import ip4tools.ThumbnailSelectionListener;
import pice.dit.pro.R;
import thumbs.ThumbnailEntry;

/**
 * The filter strip: each entry's thumbnail and name. A tap hands the entry's preset on, or a
 * preset with no effects for an entry without one.
 */
public final class ThumbnailAdapter extends RecyclerView.Adapter<FilterViewHolder> {
    private final ArrayList<ThumbnailEntry> entries;
    private final ThumbnailSelectionListener listener;
    private final Activity activity;

    public ThumbnailAdapter(final ArrayList<ThumbnailEntry> entries, final ThumbnailSelectionListener listener, final Activity activity) {
        this.entries = entries;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new FilterViewHolder(this, LayoutInflater.from(activity).inflate(R.layout.item_thumbnail, parent, false));
    }

    @Override
    public void onBindViewHolder(final FilterViewHolder holder, final int position) {
        final ThumbnailEntry entry = entries.get(position);
        holder.getThumbnailView().setImageBitmap(entry.bitmap);
        holder.getNameView().setText(entry.name);
        // The lambda captures the entry bound at this moment, so a recycled holder reports the
        // entry it was last bound to. Each tap on an entry without a preset creates a new empty
        // ThumbnailItem.
        holder.itemView.setOnClickListener(view ->
                listener.onThumbnailSelected(entry.item != null ? entry.item : new ThumbnailItem()));
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
