/*
 * Creates Kotlin Lazy holders. The single-argument entry points all return a SynchronizedLazy. The
 * entry points that take a mode all route to create, which picks the implementation from the mode.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public abstract class Lazies {
    public static final Object lock;
    public static ExecutorService executorService;

    static {
        lock = new Object();
    }

    /**
     * Dispatches on the mode's ordinal: 0 gives a SynchronizedLazy, 1 a SafeLazyImpl and 2 a
     * SerializableLazy. The last two start with their stored value set to the UNINITIALIZED
     * sentinel, and any other ordinal throws NoWhenBranchMatchedException.
     */
    public static Lazy create(LazyMode mode, Function0 initializer) {
        Sentinels uninitialized = Sentinels.UNINITIALIZED;
        int ordinal = mode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                SerializableLazy unsafeLazy = new SerializableLazy();
                unsafeLazy.initializer = initializer;
                unsafeLazy.value = uninitialized;
                return unsafeLazy;
            }
            SafeLazyImpl safeLazy = new SafeLazyImpl();
            safeLazy.initializer = initializer;
            safeLazy.W = uninitialized;
            return safeLazy;
        }
        return new SynchronizedLazy(initializer);
    }

    public static Lazy lazy(Function0 initializer) {
        // Rejects a null initializer with the Kotlin parameter check before building the holder.
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return new SynchronizedLazy(initializer);
    }

    public static Lazy lazy(LazyMode mode, Function0 initializer) {
        return create(mode, initializer);
    }

    /**
     * a, lazyWithMode and the mode-taking lazy are interchangeable with create(mode, initializer).
     */
    public static Lazy a(LazyMode mode, Function0 initializer) {
        return create(mode, initializer);
    }

    public static Lazy lazyWithMode(LazyMode mode, Function0 initializer) {
        return create(mode, initializer);
    }

    public static Lazy create(Function0 initializer) {
        return lazy(initializer);
    }

    public static Lazy of(Function0 initializer) {
        return lazy(initializer);
    }

    public static Lazy b(Function0 initializer) {
        return lazy(initializer);
    }

    public static Lazy synchronizedLazy(Function0 initializer) {
        return lazy(initializer);
    }
}
