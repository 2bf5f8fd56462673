/*
 * Callback that receives a marker event through its single onEvent method.
 */
package app.callback;

public interface ResultListener {

    void onEvent(Marker event);
}
