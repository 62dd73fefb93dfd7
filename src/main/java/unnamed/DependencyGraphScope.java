package unnamed;

import org.koin.core.scope.Scope;

/**
 * A scope of the dependency graph (Koin's Scope); the graph's root scope is the one that single
 * definitions of the root are made in.
 */
public final class DependencyGraphScope {
    public final Scope scope;

    public DependencyGraphScope(Scope scope) {
        this.scope = scope;
    }
}
