package unnamed;

import org.koin.core.qualifier.Qualifier;

/**
 * The scope a definition belongs to (Koin's scope qualifier); DependencyGraph.rootKind
 * is the root scope's.
 */
public final class ProviderKind {
    public final Qualifier qualifier;

    public ProviderKind(Qualifier qualifier) {
        this.qualifier = qualifier;
    }
}
