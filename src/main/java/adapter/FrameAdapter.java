/*
 * Shows the drawables in FRAMES as a list of image items and reports which one was tapped.
 * onCreateViewHolder inflates item_frame, whose root must be an ImageView because onBindViewHolder
 * casts itemView to it. Binding sets the drawable for the position and a click listener that
 * passes the holder's adapter position to the IndexCallback.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.font.ui.IndexCallback;
import pice.dit.pro.R;

/**
 * The frame images; a tap reports the frame's index.
 */
public final class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameHolder> {
    /**
     * The item count and every reported index follow this array's order.
     */
    public static final int[] FRAMES = {R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3};

    private final Context context;
    private final IndexCallback callback;

    public FrameAdapter(final Context context, final IndexCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public FrameHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new FrameHolder(LayoutInflater.from(context).inflate(R.layout.item_frame, parent, false));
    }

    @Override
    public void onBindViewHolder(final FrameHolder holder, final int position) {
        ((ImageView) holder.itemView).setImageResource(FRAMES[position]);
        // The position is read when the tap happens, not when the row is bound, so a moved holder
        // reports its current index; during removal it can be RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener(view -> callback.onPositionChanged(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return FRAMES.length;
    }

    static final class FrameHolder extends RecyclerView.ViewHolder {

        FrameHolder(final View itemView) {
            super(itemView);
        }
    }
}
