/*
 * Routes work to the Android main thread or to a supplied background executor. Main-thread work
 * goes through a handler on the main looper, and the exposed main executor feeds each command back
 * into postToMain.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.executor.ExecutorRunner;

public class MainThreadDispatcher {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Executor mainExecutor = new MainThreadExecutor( this );
    private final ExecutorRunner taskRunner;

    public MainThreadDispatcher(Executor backgroundExecutor) {
        this.taskRunner = new ExecutorRunner( backgroundExecutor );
    }

    public void postToMain(Runnable runnable) {
        mainHandler.post( runnable );
    }

    public void executeBackground(Runnable task) {
        taskRunner.execute( task );
    }

    public ExecutorRunner getTaskRunner() {
        return taskRunner;
    }

    public Executor getMainExecutor() {
        return mainExecutor;
    }
}
