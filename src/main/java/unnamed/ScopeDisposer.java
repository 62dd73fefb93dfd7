package unnamed;

import java.util.Set;

public final class ScopeDisposer implements RememberedEffect {

    public final Set activeEffects;
    public final ItemVector entries;

    public ScopeDisposer(Set set) {
        this.activeEffects = set;
        this.entries = new ItemVector(new DisposableEntry[16]);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void dispose() {
        ItemVector entries = this.entries;
        Object[] items = entries.items;
        int size = entries.size;
        for (int i = 0; i < size; i++) {
            RememberedEffect effect = ((DisposableEntry) items[i]).effect;
            activeEffects.remove(effect);
            effect.dispose();
        }
    }
}
