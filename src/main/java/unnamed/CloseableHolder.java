/*
 * A Closeable whose close takes the value from the connection provider and closes it as a pooled
 * resource.
 */
package unnamed;

import java.io.Closeable;

public final class CloseableHolder implements Closeable {
    public Provider3 connectionRef;
    public DelegatingWrapper2 logger;
    public Provider3 lockRef;
    public Provider3 sourceRef;
    public Provider3 statementRef;

    @Override
    public final void close() {
        ((PooledResource) (ResourceHandle) this.connectionRef.get()).close();
    }
}
