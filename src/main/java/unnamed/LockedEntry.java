package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * lock guards loading; cached is volatile so a loaded value is seen by other threads without the
 * lock.
 */
public final class LockedEntry {
    public final CoroutineContextHolder loader;

    public final Function1 key;

    public final Object lock;

    public volatile ObjectWrapper cached;

    public LockedEntry(Function1 key, CoroutineContextHolder loader) {
        super();
        this.key = key;
        this.loader = loader;
        lock = new Object();
    }
}
