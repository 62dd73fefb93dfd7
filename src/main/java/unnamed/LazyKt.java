package unnamed;

/**
 * Lazy builders under the names some callers use; each hands on to Lazies.
 */
public final class LazyKt {
    private LazyKt() {
    }

    public static LazyValue lazy(ValueProvider3 initializer) {
        return Lazies.lazy(initializer);
    }

    public static LazyValue lazy(LazyMode mode, ValueProvider3 initializer) {
        return Lazies.create(mode, initializer);
    }

    public static LazyValue lazy(kotlin.LazyThreadSafetyMode mode, ValueProvider3 initializer) {
        return Lazies.create(LazyMode.values()[mode.ordinal()], initializer);
    }

    public static LazyValue a(kotlin.LazyThreadSafetyMode mode, ValueProvider3 initializer) {
        return lazy(mode, initializer);
    }

    public static LazyValue a(LazyMode mode, ValueProvider3 initializer) {
        return Lazies.create(mode, initializer);
    }

    public static LazyValue b(ValueProvider3 initializer) {
        return Lazies.lazy(initializer);
    }
}
