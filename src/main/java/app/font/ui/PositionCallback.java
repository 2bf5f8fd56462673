package app.font.ui;

/**
 * Callback invoked with the value of a selected list item.
 */
public interface PositionCallback {
    /**
     * Invoked when an item is selected.
     * @param position The value of the selected item
     */
    void onPositionSelected(int position);
}
