/*
 * Routes a click on a list row to the owning adapter's callback, passing the list entry at that
 * row's current position. Each constructor fixes a type code that onClick switches on to cast
 * owner and target back. The font and value cases also store the clicked position as selected and
 * refresh the adapter.
 */
package app.font.ui;

import android.view.View;

/**
 * Click listener shared by several list item kinds; {@code type} selects
 * which adapter and holder pair {@code owner} and {@code target} are.
 */
public final class FilterClickListener implements View.OnClickListener {
    /**
     * Stored as Object and cast back in onClick, so the type code and the casts there must stay in
     * step with the constructor that set them.
     */
    public final Object owner;
    public final Object target;
    public final int type;
    
    public FilterClickListener(FilterAdapter owner, FontViewHolder target) {
        this.type = 2;
        this.owner = owner;
        this.target = target;
    }
    
    public FilterClickListener(FilterAdapter owner, FilterPositionItem target) {
        this.type = 3;
        this.owner = owner;
        this.target = target;
    }
    
    public FilterClickListener(ColorAdapter owner, FilterState target) {
        this.type = 0;
        this.owner = owner;
        this.target = target;
    }
    
    public FilterClickListener(ColorAdapter owner, LayerFragment target) {
        this.type = 1;
        this.owner = owner;
        this.target = target;
    }
    
    @Override
    public final void onClick(View viewItem) {
        // Adapter positions are read when the click happens, not when the listener is built, so a
        // holder reused for another row reports the row it shows now.
        switch (this.type) {
            case 0: {
                final ColorAdapter colorAdapter = (ColorAdapter) this.owner;
                final FilterState filterState = (FilterState) this.target;
                // The entry of getColors() at the getAdapterPosition() index goes to
                // onPositionSelected, not the index itself.
                colorAdapter.getPositionCallback().onPositionSelected(colorAdapter.getColors().get(filterState.getAdapterPosition()));
                return;
            }
            case 1: {
                final ColorAdapter colorAdapter2 = (ColorAdapter) this.owner;
                final LayerFragment layerFragment = (LayerFragment) this.target;
                colorAdapter2.getNameCallback().onNameSelected(colorAdapter2.getNames().get(layerFragment.getAdapterPosition()));
                return;
            }
            case 2: {
                final FilterAdapter filterAdapter = (FilterAdapter) this.owner;
                final FontViewHolder fontViewHolder = (FontViewHolder) this.target;
                filterAdapter.getTextCallback().onFontChosen(filterAdapter.getNames().get(fontViewHolder.getAdapterPosition()));
                // The selection is stored before refresh so that the redraw sees the newly chosen
                // row.
                filterAdapter.setSelectedPosition(fontViewHolder.getAdapterPosition());
                filterAdapter.refresh();
                return;
            }
            // Among the constructors shown, only type 3 reaches this branch. For example, clicking
            // the row at position 2 passes getValues().get(2) to the callback.
            default: {
                final FilterAdapter filterAdapter2 = (FilterAdapter) this.owner;
                final FilterPositionItem filterPositionItem = (FilterPositionItem) this.target;
                filterAdapter2.getValueCallback().onPositionSelected(filterAdapter2.getValues().get(filterPositionItem.getAdapterPosition()));
                filterAdapter2.setSelectedPosition(filterPositionItem.getAdapterPosition());
                filterAdapter2.refresh();
                return;
            }
        }
    }
}
