package unnamed;

/**
 * Holds the dispatcher used for I/O work.
 */
public abstract class CoroutineDispatchers {
    public static final DispatcherType ioDispatcher = DispatcherType.IO;

    static {
        int i = CommonDefaults.DEFAULT_VALUE;
    }
}
