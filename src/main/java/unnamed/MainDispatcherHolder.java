/*
 * Exposes the shared MainDispatcher instance under two static names, both the same object.
 */
package unnamed;

/**
 * Holds the main-thread dispatcher (Dispatchers.Main).
 */
public final class MainDispatcherHolder {
    public static final MainDispatcher dispatcher = MainDispatcher.INSTANCE;
    public static final MainDispatcher main = MainDispatcher.INSTANCE;

    private MainDispatcherHolder() {
    }
}
