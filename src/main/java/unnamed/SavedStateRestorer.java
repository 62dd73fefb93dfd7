/*
 * Pre-attach step for a BaseFragment's saved state. It attaches the fragment's saved-state
 * registry and enables SavedStateHandles, then restores the registry from the "registryState"
 * bundle in the fragment's saved state, or from null when there is no saved state.
 */
package unnamed;

import android.os.Bundle;

public final class SavedStateRestorer extends PreAttachAction {
    public final BaseFragment fragment;

    public SavedStateRestorer(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public final void restore() {
        ((SavedStateAttacher) this.fragment.savedStateRegistryController.registry).performAttach();
        SavedStateHandles.enable(this.fragment);

        Bundle savedState = fragment.savedFragmentState;
        Bundle bundle = null;
        if (savedState != null) {
            bundle = savedState.getBundle("registryState");
        }

        this.fragment.savedStateRegistryController.performRestore(bundle);
    }
}
