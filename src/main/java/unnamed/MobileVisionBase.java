/*
 * Ties a detector's lifetime to this object. Construction raises the detector's reference count
 * and schedules a load-time call with a shared callback. close queues a task on the detector's
 * queue at most once, and close also runs on the ON_DESTROY lifecycle event.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class MobileVisionBase implements Closeable, LifecycleObserver {
    public static final ResourceHolder2 TAG = new ResourceHolder2("MobileVisionBase", "");
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final ReferenceCounter modelManager;
    public final ShareFolderBinding taskHolder;
    public final Executor executor;

    public MobileVisionBase(BarcodeDetectorImpl detector, Executor executor) {
        this.modelManager = detector;
        this.taskHolder = new ShareFolderBinding(9);
        this.executor = executor;
        ((AtomicInteger) detector.refCount).incrementAndGet();
        CallbackDispatcher2 callback = (CallbackDispatcher2) taskHolder.delegate;
        // Load failures go to a failure listener and are not thrown here.
        detector.callAfterLoad(executor, EmptyCallable.INSTANCE, callback).addOnFailureListener(ShareFolderRemote.LOG_FAILURE);
    }

    @Override
    @OnLifecycleEvent(LifecycleEvent.ON_DESTROY)
    public synchronized void close() {
        // getAndSet lets only the first call reset the task holder and queue the task, so later
        // calls do nothing.
        if (!closed.getAndSet(true)) {
            taskHolder.resetState();
            ReferenceCounter counter = this.modelManager;
            Executor executor = this.executor;
            // A count of zero or less throws IllegalStateException after closed is already set, so
            // a retry of close does nothing.
            if (((AtomicInteger) counter.refCount).get() <= 0) {
                throw new IllegalStateException();
            }
            DetectorHolder holder = new DetectorHolder();
            TaskRunnable task = new TaskRunnable(26, counter, holder);
            ((Connection2) counter.taskQueue).execute(task, executor);
        }
    }
}
