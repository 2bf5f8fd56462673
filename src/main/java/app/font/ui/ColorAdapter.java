/*
 * Backs a RecyclerView in one of two modes, fixed by the constructor: a palette of colour swatches
 * or a list of names. getItemViewType reports the mode for every row, onCreateViewHolder builds a
 * matching FilterState or LayerFragment, and onBindViewHolder paints the swatch or sets the text.
 * The holders attach a click listener built from this adapter, which exposes the lists and
 * callbacks through the getters. In either mode, the other mode's list and callback stay null.
 */
package app.font.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pice.dit.pro.R;

/**
 * A row of colour swatches whose picks go to a PositionCallback as colours, or, in name mode, a
 * list of names whose picks go to a NameCallback.
 */
public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Arrays.asList gives a fixed-size list that every palette-mode adapter shares; positions
     * follow this order.
     */
    private static final List<Integer> PALETTE = Arrays.asList(Color.BLACK, Color.WHITE, Color.RED,
            Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.GRAY);

    private final Context context;
    private final List<Integer> colors;
    private final PositionCallback positionCallback;
    private final ArrayList<String> names;
    private final NameCallback nameCallback;

    public ColorAdapter(final Context context, final PositionCallback callback) {
        this.context = context;
        this.colors = PALETTE;
        this.positionCallback = callback;
        this.names = null;
        this.nameCallback = null;
    }

    public ColorAdapter(final Context context, final ArrayList<String> names, final NameCallback callback) {
        this.context = context;
        this.colors = null;
        this.positionCallback = null;
        this.names = names;
        this.nameCallback = callback;
    }

    @Override
    public int getItemViewType(final int position) {
        // Every row has the same type because the mode never changes: names use
        // LayerFragment.VIEW_TYPE (1) and swatches use 0.
        return names != null ? LayerFragment.VIEW_TYPE : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == LayerFragment.VIEW_TYPE) {
            return new LayerFragment(this, (TextView) inflater.inflate(R.layout.item_name, parent, false));
        }
        return new FilterState(this, inflater.inflate(R.layout.item_color, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The holder's class picks the branch, and each mode creates only one holder class, so the
        // other mode's null list is never read here.
        if (holder instanceof LayerFragment) {
            ((LayerFragment) holder).getNameView().setText(names.get(position));
        } else {
            holder.itemView.setBackgroundColor(colors.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Palette mode always shows nine swatches. Name mode shows the list's current size, so
        // changes to that list appear only after a notify call.
        return names != null ? names.size() : colors.size();
    }

    public final PositionCallback getPositionCallback() {
        return positionCallback;
    }

    public final List<Integer> getColors() {
        return colors;
    }

    public final NameCallback getNameCallback() {
        return nameCallback;
    }

    public final ArrayList<String> getNames() {
        return names;
    }
}
