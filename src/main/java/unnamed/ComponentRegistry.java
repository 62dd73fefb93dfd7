package unnamed;

import android.content.Context;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.module.Module;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Starts a dependency graph (Koin's KoinApplication): androidContext declares the Android
 * context, modules loads the modules into the graph (core) and lists their eager holders in its
 * registry, for Global to make.
 */
public final class ComponentRegistry {
    public final KoinApplication application = KoinApplication.Companion.init();
    public final DependencyGraph core = new DependencyGraph(this.application.getKoin());

    public final ComponentRegistry androidContext(Context context) {
        KoinExtKt.androidContext(this.application, context);
        return this;
    }

    public final ComponentRegistry modules(List registries) {
        List<Module> modules = new ArrayList<>();
        Iterator iterator = registries.iterator();
        while (iterator.hasNext()) {
            ProviderRegistry registry = (ProviderRegistry) iterator.next();
            modules.add(registry.module);
            for (Object holder : registry.eagerInstances) {
                this.core.registry.addEagerInstance((SingleInstanceHolder) holder);
            }
        }
        this.application.modules(modules);
        return this;
    }
}
