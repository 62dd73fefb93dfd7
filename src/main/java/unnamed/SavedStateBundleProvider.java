/*
 * Builds saved-state bundles for handles kept in a HandlesHolder that is created lazily.
 * restoreState runs once per cycle: it takes the registry bundle under the
 * SavedStateHandlesProvider key, merges it over any earlier restored state and creates the holder.
 * saveState starts from that restored state, adds each handle's bundle under its key, and clears
 * the restored flag so the next restoreState reads the registry again.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import kotlin.Lazy;

public final class SavedStateBundleProvider implements StateSaver {
    public final ResourceHolder2 savedStateRegistry;
    public boolean restored;
    public Bundle restoredState;
    public final Lazy handlesHolder;

    public SavedStateBundleProvider(ResourceHolder2 savedStateRegistry, StoreOwner owner) {
        Intrinsics.checkNotNullParameter(savedStateRegistry, "savedStateRegistry");
        this.savedStateRegistry = savedStateRegistry;
        this.handlesHolder = LazyFactory.create(new SwitchedTask(5, owner));
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = BundleFactory.bundleOf(Arrays.copyOf(new ResultPair[0], 0));
        Bundle restoredState = this.restoredState;
        if(restoredState != null) {
            bundle.putAll(restoredState);
        }
        for(Map.Entry entry: (Set<Map.Entry>) ((HandlesHolder)this.handlesHolder.getValue()).handles.entrySet()) {
            String key = (String) entry.getKey();
            Bundle saved = ((BundleSource)((RequestHolder2)entry.getValue()).request.state).toBundle();
            // An empty handle bundle is skipped, so a same-named key from the restored state keeps
            // its old value.
            if(!saved.isEmpty()) {
                Intrinsics.checkNotNullParameter(key, "key");
                bundle.putBundle(key, saved);
            }
        }
        this.restored = false;
        return bundle;
    }

    public final void restoreState() {
        if(this.restored) {
            return;
        }
        Bundle bundle = this.savedStateRegistry.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");
        Bundle merged = BundleFactory.bundleOf(Arrays.copyOf(new ResultPair[0], 0));
        Bundle restoredState = this.restoredState;
        if(restoredState != null) {
            merged.putAll(restoredState);
        }
        // Keys in the registry bundle replace same-named keys from the earlier restored state.
        if(bundle != null) {
            merged.putAll(bundle);
        }
        this.restoredState = merged;
        this.restored = true;
        // Forces the lazy holder to be created.
        HandlesHolder value = (HandlesHolder)this.handlesHolder.getValue();
    }
}
