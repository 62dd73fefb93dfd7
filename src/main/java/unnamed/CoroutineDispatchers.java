package unnamed;

/**
 * Holds the dispatchers: the one used for I/O work (Dispatchers.IO) and the default one for
 * computing (Dispatchers.Default).
 */
public abstract class CoroutineDispatchers {
    public static final DispatcherType ioDispatcher = DispatcherType.IO;
    public static final DispatcherType io = DispatcherType.IO;
    public static final DispatcherType workDispatcher = DispatcherType.IO;
    public static final DispatcherType defaultDispatcher = DispatcherType.DEFAULT;
    public static final DispatcherType DEFAULT = DispatcherType.DEFAULT;
    public static final DispatcherType DEFAULT_CONTEXT = DispatcherType.DEFAULT;
}
