/*
 * Checks that MainThreadDispatcher passes background work straight to the executor it was built
 * with, while its main executor queues work on the main looper instead of running it inline.
 */
package app.mainthread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainThreadDispatcherTest {

    @Test
    public void backgroundTasksGoToTheExecutorAndMainTasksToTheMainLooper() {
        final List<Runnable> background = new ArrayList<>();
        // The executor is the list's add method, so each submitted task is recorded rather than
        // run.
        final MainThreadDispatcher dispatcher = new MainThreadDispatcher(background::add);
        final Runnable task = () -> { };
        dispatcher.executeBackground(task);
        assertEquals(List.of(task), background);

        final List<Thread> ranOn = new ArrayList<>();
        dispatcher.getMainExecutor().execute(() -> ranOn.add(Thread.currentThread()));
        // Nothing has run yet: the task waits in the main queue until the looper is idled.
        assertTrue(ranOn.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Looper.getMainLooper().getThread()), ranOn);
    }
}
