package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The cancel button of the EzSync tab's input dialogs: kind 2 the rename dialog, kind 3 the new
 * folder dialog; each forgets its dialog so the next tap opens a fresh one.
 */
public final class FragmentCallback implements Function0 {
    public final Object owner;
    public final int kind;

    public FragmentCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2:
                ((EzSyncBaseFragment) this.owner).renameDialog = null;
                return UnitValue.INSTANCE;
            case 3:
                ((EzSyncBaseFragment) this.owner).createFolderDialog = null;
                return UnitValue.INSTANCE;
            default:
                throw new IllegalArgumentException("FragmentCallback kind " + this.kind);
        }
    }
}
