package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

/**
 * Lazy builders under the names some callers use; each hands on to Lazies.
 */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static Lazy create(Function0 initializer) {
        return Lazies.lazy(initializer);
    }

    public static Lazy lazy(Function0 initializer) {
        return Lazies.lazy(initializer);
    }
}
