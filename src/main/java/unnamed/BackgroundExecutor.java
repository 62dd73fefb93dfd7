/*
 * Bundles a fixed pool of four worker threads built by WorkerThreadFactory(1) with a shared lock
 * object and a volatile Handler field that is unset here.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor extends TaskExecutorBase {
    public final Object lock = new Object();
    public final ExecutorService executor;
    public volatile Handler mainHandler;

    public BackgroundExecutor() {
        this.executor = Executors.newFixedThreadPool(4, new WorkerThreadFactory(1));
    }
}
