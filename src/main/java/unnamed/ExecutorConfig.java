/*
 * Immutable bundle of the executor, dispatcher, work store, event handler and clock that a
 * scheduler needs, passed around as one SchedulerConfig.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ExecutorConfig implements SchedulerConfig {
    public final Executor executor;
    public final Dispatcher dispatcher;
    public final WorkStore store;
    public final EventHandler handler;
    public final TimeSource clock;
    /**
     * Named after SchedulerRuntime, not this class, so its messages follow that logger's name and
     * level settings.
     */
    public static final Logger LOGGER = Logger.getLogger(SchedulerRuntime.class.getName());

    public ExecutorConfig(Executor executor, Dispatcher dispatcher, WorkStore store, EventHandler handler, TimeSource clock) {
        this.executor = executor;
        this.dispatcher = dispatcher;
        this.store = store;
        this.handler = handler;
        this.clock = clock;
    }
}
