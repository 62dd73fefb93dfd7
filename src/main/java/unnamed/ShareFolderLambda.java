package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * ShareFolderListFragment's lazy pieces: kind 0 builds the list adapter and hands it the fragment
 * for every listener and view it reports to, kind 1 the list-mode divider, kind 2 is the load-state
 * footer's retry (it retries the failed page load).
 */
public final class ShareFolderLambda implements Function0 {
    public final ShareFolderListFragment fragment;
    public final int kind;

    public ShareFolderLambda(ShareFolderListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ShareFolderListModel model = new ShareFolderListModel();
                model.fileHost = this.fragment;
                model.fragment = this.fragment;
                model.swipeFragment = this.fragment;
                model.itemLongClickHost = this.fragment;
                model.itemClickHost = this.fragment;
                model.selectHost = this.fragment;
                return model;
            }
            case 1:
                return new DividerDecoration();
            case 2:
                this.fragment.getListModel().retry();
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("ShareFolderLambda kind " + this.kind);
        }
    }
}
