/*
 * Declares registration of a class together with the listener tied to it.
 */
package app.callback;

public interface ClassRegistry {

    void register(Class<?> tokenClass, ResultListener listener);
}
