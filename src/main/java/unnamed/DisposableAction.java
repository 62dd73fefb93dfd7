/*
 * Undo action whose work on dispose depends on kind. Kind 0 removes a lifecycle observer from the
 * target's lifecycle and cancels the effect handle in the holder reference when one is set. Any
 * other kind stores an entry's values in the target's saved-state map under the item key.
 */
package unnamed;

import java.util.Map;

public final class DisposableAction implements Releasable {
    public final int kind;
    public final Object target;
    public final Object item;
    public final Object holder;

    public DisposableAction(Object target, Object item, Object holder, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void dispose() {
        switch(this.kind) {
            case 0: {
                ((LifecycleHost)this.target).getLifecycle().removeObserver(((LifecycleWatcher)this.item));
                EffectHandle handle = (EffectHandle)((ValueRef)this.holder).value;
                if(handle != null) {
                    handle.cancel();
                }
                break;
            }
            default: {
                Map savedStates = ((MapWrapper)this.target).savedStates;
                Object key = this.item;
                LookupMap entries = ((MapWrapper)this.target).entries;
                Object current = entries.get(key);
                SaveableEntry entry = (SaveableEntry)this.holder;
                // The entry saves its values only while it is still the one registered under the
                // key, so an entry that has been replaced cannot overwrite the state of the entry
                // that replaced it.
                if(current == entry) {
                    Map saved = entry.saveValues();
                    // An empty result removes the key rather than storing an empty map.
                    if(saved.isEmpty()) {
                        savedStates.remove(key);
                    }
                    else {
                        savedStates.put(key, saved);
                    }
                }
                break;
            }
        }
    }
}
