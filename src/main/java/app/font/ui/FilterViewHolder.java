/*
 * Holds the thumbnail and name views of one filter list item so an adapter can fill them without
 * looking them up again.
 */
package app.font.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pice.dit.pro.R;

public final class FilterViewHolder extends RecyclerView.ViewHolder {
    private TextView nameView;
    private ImageView thumbnailView;
    
    public FilterViewHolder(ThumbnailAdapter adapter, View itemView) {
        super(itemView);
        
        // Both views are looked up once per holder here, because the holder is reused for many
        // rows.
        this.thumbnailView = itemView.findViewById(R.id.thumbnail);
        this.nameView = itemView.findViewById(R.id.filter_name);
    }
    
    public final TextView getNameView() {
        return this.nameView;
    }
    
    public final ImageView getThumbnailView() {
        return this.thumbnailView;
    }
}
