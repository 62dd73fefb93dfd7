package unnamed;

import org.koin.core.module.Module;

import java.util.LinkedHashSet;

/**
 * A module of definitions (Koin's Module): register indexes a holder under its type;
 * prepareForCreationAtStart also marks it to be made when the graph starts.
 */
public final class ProviderRegistry {
    public final Module module = new Module(false);
    public final LinkedHashSet eagerInstances = new LinkedHashSet();

    public final void register(SingleInstanceHolder holder) {
        this.module.indexPrimaryType(holder.factory);
    }

    public final void prepareForCreationAtStart(SingleInstanceHolder holder) {
        this.module.prepareForCreationAtStart(holder.factory);
        this.eagerInstances.add(holder);
    }
}
