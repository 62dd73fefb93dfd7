package unnamed;

import java.lang.ref.WeakReference;

/**
 * Weak reference with no queue; the value can be cleared once nothing else holds it strongly.
 */
public final class WeakValueReference
        extends WeakReference {
    public WeakValueReference(
            Object defaultPayload) {
        super(defaultPayload);
    }
}
