/*
 * Declares the config option key under which an IO Executor is stored.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface IoExecutorOption
extends OptionHolder {
    public static final Option IO_EXECUTOR_OPTION = new Option("camerax.core.io.ioExecutor", Executor.class, null);
}
