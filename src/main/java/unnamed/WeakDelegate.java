/*
 * Holds a LazyResultHolder through a weak reference, so this delegate doesn't keep it reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakDelegate extends BaseDelegate {
    public final WeakReference ref;

    public WeakDelegate(LazyResultHolder lazyResultHolder) {
        this.ref = new WeakReference(lazyResultHolder);
    }
}
