/*
 * Exposes a single main-thread dispatcher instance under several static names; every name refers
 * to the same object, so identity comparisons agree whichever field a caller reads.
 */
package unnamed;

/**
 * The main-thread dispatcher (kotlinx.coroutines' Dispatchers.Main), under the field names the
 * callers read.
 */
public final class MainDispatcher extends DispatcherType {
    public static final MainDispatcher INSTANCE = new MainDispatcher();
    public static final MainDispatcher instance = INSTANCE;
    public static final MainDispatcher main = INSTANCE;
    public static final MainDispatcher dispatcher = INSTANCE;
    public static final MainDispatcher context = INSTANCE;
    public static final MainDispatcher MAIN = INSTANCE;
    public static final MainDispatcher X = INSTANCE;

    private MainDispatcher() {
        super(2);
    }
}
