/*
 * Declares a single index callback for a pick from a list.
 */
package listener;

public interface ItemSelectListener {

    /**
     * Receives the picked item's index, or -1 when none was picked.
     */
    void onItemSelected(int index);
}
