/*
 * Declares an empty public interface with no methods to implement.
 */
package app.listener;

public interface FontItemClickListener {
}
