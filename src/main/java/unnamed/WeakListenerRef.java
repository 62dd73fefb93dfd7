/*
 * Pairs a weak reference to a BzHolder, which leaves the holder free to be collected, with a
 * mutable count and a closed flag.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakListenerRef {
    public boolean closed;
    public final WeakReference ref;
    public int count;

    public WeakListenerRef(int count, BzHolder holder) {
        this.ref = new WeakReference<>(holder);
        this.count = count;
    }
}
