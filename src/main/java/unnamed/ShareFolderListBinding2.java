package unnamed;

import org.koin.core.Koin;
import org.koin.core.registry.ScopeRegistry;

/**
 * The dependency graph (Koin's Koin) that Global builds: its logger, its instance registry, its
 * scopes and their root scope. rootKind is the root scope's qualifier.
 */
public final class ShareFolderListBinding2 {
    public static final ProviderKind rootKind = new ProviderKind(ScopeRegistry.Companion.getRootScopeQualifier());

    public final Koin koin;
    public final LoginStore2 logger;
    public final KeysetHandles2 registry;
    public final ScopeRegistry scopes;
    public final ScopeFactory2 rootScope;

    public ShareFolderListBinding2(Koin koin) {
        this.koin = koin;
        this.logger = new LoginStore2(koin.getLogger());
        this.registry = new KeysetHandles2(this);
        this.scopes = koin.getScopeRegistry();
        this.rootScope = new ScopeFactory2(this.scopes.getRootScope());
    }
}
