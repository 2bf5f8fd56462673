package tasks;

/**
 * Stand-in for the background work that tensor.GuardedRunnable runs, which is not in the
 * project: execute() runs whatever work has been handed in, nothing by default.
 */
public final class TaskExecutor {
    public static volatile Runnable work = () -> { };

    private TaskExecutor() {
    }

    public static void execute() {
        work.run();
    }
}
