/*
 * Owner that adds a lifecycle and a saved-state registry on top of a StateRegistry: the four
 * registry methods forward to it unchanged, and the constructor wires restore and save through one
 * shared key.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import kotlin.jvm.functions.Function0;

public final class SavedStateOwner implements Saveable, StateRegistryOwner {
    public final DragState savedStateController;
    public final ResourceHolder2 savedStateRegistry;
    public final StateRegistry registry;
    public final LifecycleRegistry lifecycleRegistry;

    @Override
    public final ProviderHandle register(String key, Function0 provider) {
        return this.registry.register(key, provider);
    }

    @Override
    public final boolean unregister(Object name) {
        return this.registry.unregister(name);
    }

    @Override
    public final Map getProviders() {
        return this.registry.getProviders();
    }

    @Override
    public final Object consumeRestoredState(String key) {
        return this.registry.consumeRestoredState(key);
    }

    /**
     * Order matters: the controller must exist before its registry is read, and restore runs
     * before the save provider is registered; a restored value that is not a Bundle restores from
     * null.
     */
    public SavedStateOwner(StateRegistry registry) {
        this.registry = registry;
        StateOwnerAdapter stateOwnerAdapter = new StateOwnerAdapter(this, new SwitchedTask(6, this));
        this.savedStateController = new DragState(stateOwnerAdapter);
        this.lifecycleRegistry = new LifecycleRegistry(this, false);
        this.savedStateRegistry = (ResourceHolder2) this.savedStateController.savedStateRegistry;
        Object restoredState = registry.consumeRestoredState("androidx.savedstate.SavedStateRegistry");
        this.savedStateController.performRestore(restoredState instanceof Bundle ? (Bundle) restoredState : null);
        registry.register("androidx.savedstate.SavedStateRegistry", new SwitchedTask(4, this));
    }

    @Override
    public final ResourceHolder2 getSavedStateRegistry() {
        return this.savedStateRegistry;
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }
}
