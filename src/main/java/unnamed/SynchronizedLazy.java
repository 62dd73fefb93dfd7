package unnamed;

import java.io.Serializable;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

/**
 * Lazy value whose initializer runs at most once: the first getValue() computes it under a lock,
 * later calls return the stored value without locking.
 */
public final class SynchronizedLazy implements Lazy, Serializable {
    public Function0 initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(Function0 initializer) {
        this.initializer = initializer;
        this.value = Sentinels.UNINITIALIZED;
        this.lock = this;
    }

    @Override
    public final Object getValue() {
        Object current = this.value;
        if (current != Sentinels.UNINITIALIZED) {
            return current;
        }
        synchronized (this.lock) {
            current = this.value;
            if (current == Sentinels.UNINITIALIZED) {
                Function0 provider = this.initializer;
                Intrinsics.checkNotNull(provider);
                current = provider.invoke();
                this.value = current;
                // dropped so the initializer and what it captured can be collected
                this.initializer = null;
            }
            return current;
        }
    }

    @Override
    public final boolean isInitialized() {
        return this.value != Sentinels.UNINITIALIZED;
    }

    @Override
    public final String toString() {
        return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }

    private Object writeReplace() {
        return new LazyValueProxy(this.getValue());
    }
}
