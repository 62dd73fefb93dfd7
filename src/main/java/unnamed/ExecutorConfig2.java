/*
 * Holds an Executor together with a Key named scheduler, both fixed at construction.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorConfig2 {
    public final Executor executor;
    public final Key scheduler;

    public ExecutorConfig2(Executor executor, Key key) {
        this.executor = executor;
        this.scheduler = key;
    }
}
