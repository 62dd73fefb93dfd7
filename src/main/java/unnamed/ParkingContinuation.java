package unnamed;

import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.locks.LockSupport;

/**
 * Coroutine bound to a thread; unparks that thread when completed from another thread
 */
public final class ParkingContinuation extends BaseCoroutine {
    /**
     * Thread
     */
    public final Thread thread;
    /**
     * Event loop
     */
    public final TaskLoop context;

    /**
     * Create an instance
     *
     * @param continuation parent context
     * @param thread       thread to unpark
     * @param context      event loop
     */
    public ParkingContinuation(CoroutineContext continuation, Thread thread, TaskLoop context) {
        super(continuation, true);
        this.thread = thread;
        this.context = context;
    }

    @Override
    public void resumeWith(Object result) {
        Thread currentThread = Thread.currentThread();
        Thread anotherThread = thread;
        // Unparks only when completed from another thread; the owning thread is running already
        // and needs no wake-up.
        if (!Intrinsics.areEqual(currentThread, anotherThread)) {
            LockSupport.unpark(anotherThread);
        }
    }
}
