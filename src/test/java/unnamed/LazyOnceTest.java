package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app keeps its bindings, DAOs and view models in Lazies.lazy: the initializer must run once
 * even when several threads ask at the same time, and all of them must get that one value.
 */
@RunWith(RobolectricTestRunner.class)
public class LazyOnceTest {
    @Test
    public void lazyRunsItsInitializerOnceAcrossThreads() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        CountDownLatch entered = new CountDownLatch(1);
        Lazy lazy = Lazies.lazy(() -> {
            runs.incrementAndGet();
            entered.countDown();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return new Object();
        });
        Object[] seen = new Object[2];
        Thread first = new Thread(() -> seen[0] = lazy.getValue());
        first.start();
        entered.await();
        Thread second = new Thread(() -> seen[1] = lazy.getValue());
        second.start();
        first.join();
        second.join();

        assertEquals(1, runs.get());
        assertSame(seen[0], seen[1]);
        assertSame(seen[0], lazy.getValue());
    }
}
