package util.callback;

/**
 * Interface definition to get values from its implementations.
 */
public interface ValueGetter
{
    /**
     * To get a value.
     */
    Object get();
}
