package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * ShareFolderPickerFolderFragment's lazy pieces: kind 0 builds the list adapter and hands it the fragment it
 * reports to, kind 1 the list-mode divider, kind 2 is the load-state footer's retry.
 */
public final class ShareFolderFactory implements Function0 {
    public final ShareFolderPickerFolderFragment fragment;
    public final int kind;

    public ShareFolderFactory(ShareFolderPickerFolderFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ShareFolderPickerAdapter adapter = new ShareFolderPickerAdapter();
                adapter.bindingFragment = this.fragment;
                adapter.clickFragment = this.fragment;
                adapter.longClickFragment = this.fragment;
                adapter.selectionFragment = this.fragment;
                return adapter;
            }
            case 1:
                return new DividerDecoration();
            case 2:
                this.fragment.getShareModel().retry();
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("ShareFolderFactory kind " + this.kind);
        }
    }
}
