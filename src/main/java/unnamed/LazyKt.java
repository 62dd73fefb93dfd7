/*
 * Builds lazy values by forwarding to Lazies, either with its default mode or with a chosen
 * thread-safety mode; Kotlin's own mode is turned into a LazyMode first.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

/**
 * Lazy builders under the names some callers use; each hands on to Lazies.
 */
public final class LazyKt {
    private LazyKt() {
    }

    public static Lazy lazy(Function0 initializer) {
        return Lazies.lazy(initializer);
    }

    public static Lazy lazy(LazyMode mode, Function0 initializer) {
        return Lazies.create(mode, initializer);
    }

    public static Lazy lazy(kotlin.LazyThreadSafetyMode mode, Function0 initializer) {
        // The mode is mapped by ordinal, so LazyMode must keep Kotlin's order: SYNCHRONIZED 0,
        // PUBLICATION 1, NONE 2.
        return Lazies.create(LazyMode.values()[mode.ordinal()], initializer);
    }

    public static Lazy a(kotlin.LazyThreadSafetyMode mode, Function0 initializer) {
        return lazy(mode, initializer);
    }

    public static Lazy a(LazyMode mode, Function0 initializer) {
        return Lazies.create(mode, initializer);
    }

    public static Lazy b(Function0 initializer) {
        return Lazies.lazy(initializer);
    }
}
