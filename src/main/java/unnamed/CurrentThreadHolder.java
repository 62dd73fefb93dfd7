package unnamed;

/**
 * Thread-local holder for the calling thread's dispatcher, created lazily
 * on the first call from each thread.
 */
public abstract class CurrentThreadHolder {

    public static final ThreadLocal CURRENT = new ThreadLocal<>();

    /**
     * Returns the dispatcher for the calling thread, creating one if
     * this is the first call on this thread.
     */
    public static LoopDispatcher getCurrent() {
        // Each thread sees only its own slot, so no locking is needed and each dispatcher is bound
        // to the thread that created it.
        LoopDispatcher d = (LoopDispatcher) CURRENT.get();
        if (d == null) {
            // The dispatcher is tied to the calling thread, so a value fetched here must not be
            // handed to other threads.
            d = new ThreadLoopDispatcher(Thread.currentThread());
            CURRENT.set(d);
        }
        return d;
    }

}
