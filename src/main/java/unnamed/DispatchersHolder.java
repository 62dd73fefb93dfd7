package unnamed;

/**
 * The standard dispatchers under the field names some callers read: main (Dispatchers.Main),
 * DEFAULT (Dispatchers.Default) and io (Dispatchers.IO).
 */
public final class DispatchersHolder {
    public static final MainDispatcher main = MainDispatcher.INSTANCE;
    public static final MainDispatcher mainDispatcher = MainDispatcher.INSTANCE;
    public static final MainDispatcher dispatcher = MainDispatcher.INSTANCE;
    public static final DispatcherType DEFAULT = DispatcherType.DEFAULT;
    public static final DispatcherType io = DispatcherType.IO;

    private DispatchersHolder() {
    }
}
