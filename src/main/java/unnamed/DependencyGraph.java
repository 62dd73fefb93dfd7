package unnamed;

import org.koin.core.Koin;
import org.koin.core.registry.ScopeRegistry;

/**
 * The dependency graph (Koin's Koin) that Global builds: its logger, its instance registry, its
 * scopes and their root scope. rootKind is the root scope's qualifier.
 */
public final class DependencyGraph {
    public static final ProviderKind rootKind = new ProviderKind(ScopeRegistry.Companion.getRootScopeQualifier());

    public final Koin koin;
    public final DependencyGraphLogger logger;
    public final EagerInstanceRegistry registry;
    public final ScopeRegistry scopes;
    public final DependencyGraphScope rootScope;

    public DependencyGraph(Koin koin) {
        this.koin = koin;
        this.logger = new DependencyGraphLogger(koin.getLogger());
        this.registry = new EagerInstanceRegistry(this);
        this.scopes = koin.getScopeRegistry();
        this.rootScope = new DependencyGraphScope(this.scopes.getRootScope());
    }
}
