package app.mainthread;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that posts to the app's main thread.
 */
class MainThreadExecutor implements Executor {
    final MainThreadDispatcher dispatcher;

    /**
     * @param dispatcher the dispatcher used to facilitate posting to the main thread
     */
    MainThreadExecutor(MainThreadDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * The command is always queued on the main thread, never run inline, even when called from it.
     */
    @Override public void execute(Runnable command) {
        dispatcher.postToMain(command);
    }
}
