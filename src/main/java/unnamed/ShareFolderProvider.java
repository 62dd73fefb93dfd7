package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * ShareFolderFragment's (the share-folder index's) lazy pieces: kind 0 builds the index adapter and
 * hands it the fragment for every listener and view it reports to, kind 1 the list-mode divider.
 */
public final class ShareFolderProvider implements Function0 {
    public final ShareFolderFragment fragment;
    public final int kind;

    public ShareFolderProvider(ShareFolderFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ShareFolderAdapter adapter = new ShareFolderAdapter(ShareFolderAdapter.VIEW_POOL);
                adapter.fragment = this.fragment;
                adapter.fileFragment = this.fragment;
                adapter.longClickFragment = this.fragment;
                adapter.selectFragment = this.fragment;
                return adapter;
            }
            case 1:
                return new DividerDecoration();
            default:
                throw new IllegalArgumentException("ShareFolderProvider kind " + this.kind);
        }
    }
}
