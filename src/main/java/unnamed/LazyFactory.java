package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Lazy builders under the names some callers use; each hands on to Lazies.
 */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static LazyValue create(Function0 initializer) {
        return Lazies.lazy(initializer);
    }

    public static LazyValue lazy(Function0 initializer) {
        return Lazies.lazy(initializer);
    }
}
