/*
 * Builds a binding store whose callback dispatches to the given state source, gives the store
 * empty entry and observer sets, attaches this holder to it and keeps it as stateStore.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ObservableStateHolder extends ToggleCallback {
    public final ShareFolderListBinding stateStore;

    public ObservableStateHolder(StateSource canonicalInit) {
        DispatchingCallback bindingActions = new DispatchingCallback(29, canonicalInit);
        ShareFolderListBinding store = new ShareFolderListBinding();
        store.callback = bindingActions;
        store.state = new CallbackState();
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        store.entries = linkedHashSet;
        store.observers = new LinkedHashSet();
        store.attach(this);
        this.stateStore = store;
    }

    /**
     * Enabled changes have no effect on this holder.
     */
    @Override
    public final void onEnabledChanged(boolean enabled) {
    }
}
