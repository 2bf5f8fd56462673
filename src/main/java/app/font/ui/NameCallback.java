package app.font.ui;

/**
 * Callback invoked when a name is selected in a list.
 */
public interface NameCallback {
    /**
     * Invoked when a name is selected.
     * @param name The name selected
     */
    void onNameSelected(String name);
}
