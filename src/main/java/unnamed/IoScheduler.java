package unnamed;

/**
 * The dispatcher for blocking I/O (Dispatchers.IO).
 */
public final class IoScheduler {
    public static final DispatcherType INSTANCE = DispatcherType.IO;

    private IoScheduler() {
    }
}
