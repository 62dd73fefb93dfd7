/*
 * Groups a key function, a coroutine scope and a per-instance lock object with a volatile cached
 * wrapper, so a cached value written on one thread is visible to readers on others.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class LockedEntry {
    public final CoroutineScope loader;

    public final Function1 key;

    public final Object lock;

    public volatile ObjectWrapper cached;

    public LockedEntry(Function1 key, CoroutineScope loader) {
        super();
        this.key = key;
        this.loader = loader;
        lock = new Object();
    }
}
