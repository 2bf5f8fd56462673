/*
 * Runs TaskExecutor.execute as a Runnable, first checking ThreadGuard and then handing it any
 * Throwable thrown, which is not rethrown.
 */
package tensor;

import guard.ThreadGuard;
import tasks.TaskExecutor;

final class GuardedRunnable implements Runnable {
    public static final GuardedRunnable INSTANCE = new GuardedRunnable();

    GuardedRunnable() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Skip when the guard has already flagged this instance.
        if (ThreadGuard.isAlreadyRunning(this)) {
            return;
        }
        try {
            TaskExecutor.execute();
        } catch (Throwable th) {
            ThreadGuard.report(th, this);
        }
    }
}
