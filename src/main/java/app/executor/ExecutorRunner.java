/*
 * Wraps an Executor so callers can submit tasks without holding it; the executor chooses the
 * thread and the timing.
 */
package app.executor;

import java.util.concurrent.Executor;

/**
 * Runs each task on the executor it was built with.
 */
public final class ExecutorRunner {
    private final Executor executor;

    public ExecutorRunner(final Executor executor) {
        this.executor = executor;
    }

    public final void execute(final Runnable task) {
        executor.execute(task);
    }
}
