package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Lazy builders under the names some callers use; each hands on to Lazies.
 */
public final class LazyKt {
    private LazyKt() {
    }

    public static LazyValue lazy(Function0 initializer) {
        return Lazies.lazy(initializer);
    }

    public static LazyValue lazy(LazyMode mode, Function0 initializer) {
        return Lazies.create(mode, initializer);
    }

    public static LazyValue lazy(kotlin.LazyThreadSafetyMode mode, Function0 initializer) {
        return Lazies.create(LazyMode.values()[mode.ordinal()], initializer);
    }

    public static LazyValue a(kotlin.LazyThreadSafetyMode mode, Function0 initializer) {
        return lazy(mode, initializer);
    }

    public static LazyValue a(LazyMode mode, Function0 initializer) {
        return Lazies.create(mode, initializer);
    }

    public static LazyValue b(Function0 initializer) {
        return Lazies.lazy(initializer);
    }
}
