/*
 * Holds static guards that return silently on a non-null value. checkExpressionValueIsNotNull
 * throws IllegalStateException; the others throw NullPointerException. The message includes the
 * given name or expression, except in one-argument checkNotNull, which throws with no message.
 */
package app.util;

/**
 * Null checks: each throws when its value is null.
 */
public final class ArgumentChecks {

    private ArgumentChecks() {
    }

    public static void checkParameterIsNotNull(final Object value, final String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNull(final Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNull(final Object value, final String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void checkExpressionValueIsNotNull(final Object value, final String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }
}
