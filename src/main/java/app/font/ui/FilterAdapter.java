/*
 * Lists the font files under assets/fonts and shows each row's name and sample in that font's
 * typeface. The name list is read once, in the constructor. Binding loads the typeface from the
 * file and shows the check mark only on selectedPosition. The holders read names and callbacks
 * back through the getters. Whoever changes the pick calls setSelectedPosition, then refresh to
 * redraw the marks.
 */
package app.font.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pice.dit.pro.R;

/**
 * The fonts in assets/fonts, each shown in its own typeface, the picked one checked. A pick hands
 * the font's file name to the TextCallback.
 */
public final class FilterAdapter extends RecyclerView.Adapter<FontViewHolder> {
    private final Context context;
    private final TextCallback textCallback;
    private final List<String> names;
    private List<Integer> values;
    private PositionCallback valueCallback;
    /**
     * -1 matches no row, so no check mark shows until a position is set.
     */
    private int selectedPosition = -1;

    public FilterAdapter(final Context context, final TextCallback callback) {
        this.context = context;
        this.textCallback = callback;
        List<String> fonts;
        try {
            // The listed entries are bare file names, which is why onBindViewHolder adds the
            // "fonts/" prefix back. If listing fails, the adapter is empty.
            fonts = Arrays.asList(context.getAssets().list("fonts"));
        } catch (IOException e) {
            fonts = Collections.emptyList();
        }
        this.names = fonts;
    }

    @Override
    public FontViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new FontViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_font, parent, false));
    }

    @Override
    public void onBindViewHolder(final FontViewHolder holder, final int position) {
        final String name = names.get(position);
        // A typeface is loaded from the asset on every bind rather than kept between binds.
        final Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
        holder.getFontNameView().setText(name);
        holder.getFontNameView().setTypeface(typeface);
        holder.getFontView().setTypeface(typeface);
        // INVISIBLE rather than GONE keeps the mark's space in every row, so rows don't shift when
        // the pick moves.
        holder.getCheckView().setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public final TextCallback getTextCallback() {
        return textCallback;
    }

    public final List<String> getNames() {
        return names;
    }

    public final List<Integer> getValues() {
        return values;
    }

    public final PositionCallback getValueCallback() {
        return valueCallback;
    }

    public final void setSelectedPosition(final int position) {
        this.selectedPosition = position;
    }

    public final void refresh() {
        notifyDataSetChanged();
    }
}
