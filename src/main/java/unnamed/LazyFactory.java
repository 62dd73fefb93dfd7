package unnamed;

/**
 * Lazy builders under the names some callers use; each hands on to Lazies.
 */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static LazyValue create(ValueProvider3 initializer) {
        return Lazies.lazy(initializer);
    }

    public static LazyValue lazy(ValueProvider3 initializer) {
        return Lazies.lazy(initializer);
    }
}
