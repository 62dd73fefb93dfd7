/*
 * Process-wide singleton that owns a component registry and serves components by class. initialize
 * must run once before getInstance or get. Under a shared lock it creates the instance and builds
 * the registry from discovered registrars plus the application context and the instance itself. It
 * then starts eager components. get checks that this object is still the current instance.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class MlKitContext {
    public static MlKitContext INSTANCE;
    public static final Object lock = new Object();
    public ComponentRegistry componentRegistry;

    public static MlKitContext getInstance() {
        synchronized (lock) {
            Guard.check("MlKitContext has not been initialized", INSTANCE != null);
            MlKitContext instance = INSTANCE;
            Guard.notNull(instance);
            return instance;
        }
    }

    public static MlKitContext initialize(Context context) {
        synchronized (lock) {
            Guard.check("MlKitContext is already initialized", INSTANCE == null);
            MlKitContext mlKitContext = new MlKitContext();
            INSTANCE = mlKitContext;
            // The application context is preferred so the registry does not keep a shorter-lived
            // context. The passed context is used only when it has no application context.
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                context = applicationContext;
            }
            ArrayList discovered = new RegistrarDiscovery(context, new CameraStreamHelper(0)).discover();
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            arrayList.addAll(discovered);
            // The context and the instance are registered as ready-made components, so other
            // components can ask for them by class.
            arrayList2.add(ComponentSpec.of(context, Context.class));
            arrayList2.add(ComponentSpec.of(mlKitContext, MlKitContext.class));
            ComponentRegistry componentRegistry = new ComponentRegistry(arrayList, arrayList2);
            mlKitContext.componentRegistry = componentRegistry;
            AtomicReference atomicReference = componentRegistry.eagerInitState;
            Boolean bool = Boolean.TRUE;
            // Eager components are initialized only by the caller that wins the state change
            while (true) {
                // A caller whose exchange fails but still reads null tries again. If the state is
                // already set, it returns without initializing. The component map is copied under
                // the registry lock, so eager initialization works on a fixed snapshot.
                if (atomicReference.compareAndSet(null, bool)) {
                    HashMap components;
                    synchronized (componentRegistry) {
                        components = new HashMap(componentRegistry.components);
                    }
                    componentRegistry.initializeEager(components, true);
                } else if (atomicReference.get() == null) {
                    continue;
                }
                return INSTANCE;
            }
        }
    }

    public final Object get(Class<?> cls) {
        Guard.check("MlKitContext has been deleted", INSTANCE == this);
        Guard.notNull(this.componentRegistry);
        return this.componentRegistry.get(cls);
    }

    public final Context getApplicationContext() {
        return (Context) get(Context.class);
    }
}
