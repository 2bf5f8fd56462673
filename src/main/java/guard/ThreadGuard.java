/*
 * Keeps a process-wide set of flagged objects: callers check isAlreadyRunning before a run and
 * call report after a failure. Members are held weakly and the set is synchronized. report also
 * logs the error.
 */
package guard;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Flags each object whose run threw, so that its later runs are skipped.
 */
public final class ThreadGuard {
    private static final Set<Object> flagged = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private ThreadGuard() {
    }

    public static boolean isAlreadyRunning(final Object object) {
        return flagged.contains(object);
    }

    public static void report(final Throwable throwable, final Object object) {
        flagged.add(object);
        Log.e("ThreadGuard", "Disabled " + object, throwable);
    }
}
