package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The share-folder base fragment's small suppliers, kind: 0 the progress dialog's binding (lazy),
 * 1 the create-folder dialog cancelled (its reference dropped), 2 the rename dialog cancelled.
 */
public final class FragmentSupplier implements Function0 {
    public final ShareFolderBaseFragment fragment;
    public final int kind;

    public FragmentSupplier(ShareFolderBaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return LoadingBinding.inflate(fragment.getLayoutInflater());
            case 1:
                fragment.createFolderDialog = null;
                return kotlin.Unit.INSTANCE;
            case 2:
                fragment.renameDialog = null;
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("FragmentSupplier kind " + kind);
        }
    }
}
