package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The instances of the dependency graph (Koin's InstanceRegistry): eagerInstances holds the
 * holders to make when the graph starts, by identity; owner is the graph.
 */
public final class EagerInstanceRegistry {
    public final DependencyGraph owner;
    public final ConcurrentHashMap eagerInstances = new ConcurrentHashMap();

    public EagerInstanceRegistry(DependencyGraph owner) {
        this.owner = owner;
    }

    public final void addEagerInstance(SingleInstanceHolder holder) {
        this.eagerInstances.put(System.identityHashCode(holder), holder);
    }
}
