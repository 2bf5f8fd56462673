/*
 * Checks that a new Tensor is zero-filled and that reshape keeps the leading values that fit, then
 * that GuardedRunnable stops calling TaskExecutor's work after one throw, as ThreadGuard reports.
 */
package tensor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import guard.ThreadGuard;
import tasks.TaskExecutor;

@RunWith(RobolectricTestRunner.class)
public class TensorTest {

    @Test
    public void tensorStartsZeroedAndReshapeKeepsWhatFits() {
        final Tensor tensor = new Tensor(new int[]{2, 3});
        assertArrayEquals(new float[6], tensor.getData(), 0f);
        tensor.getData()[0] = 1f;
        tensor.getData()[5] = 6f;
        // Going from six to four elements keeps indices 0 to 3, so the 6 at index 5 is dropped.
        tensor.reshape(new int[]{2, 2});
        assertArrayEquals(new float[]{1f, 0f, 0f, 0f}, tensor.getData(), 0f);
        // Growing to five pads with zeros, and the dropped 6 does not come back.
        tensor.reshape(new int[]{5});
        assertArrayEquals(new float[]{1f, 0f, 0f, 0f, 0f}, tensor.getData(), 0f);
        assertEquals(5, tensor.getDim(0));
    }

    @Test
    public void guardedRunnableStopsRunningTheWorkOnceItThrew() {
        final int[] runs = {0};
        final boolean[] fail = {false};
        // The field is static, so this replaces the work for every later caller too.
        TaskExecutor.work = () -> {
            runs[0]++;
            if (fail[0]) {
                throw new IllegalStateException("broken");
            }
        };
        final GuardedRunnable runnable = new GuardedRunnable();
        runnable.run();
        runnable.run();
        assertEquals(2, runs[0]);
        assertFalse(ThreadGuard.isAlreadyRunning(runnable));
        fail[0] = true;
        // The throw does not escape run(). The guard then keeps the runnable marked as running, so
        // the next run() skips the work and the count stays at 3.
        runnable.run();
        assertTrue(ThreadGuard.isAlreadyRunning(runnable));
        runnable.run();
        assertEquals(3, runs[0]);
    }
}
