package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull to refresh on a share-folder picker's folder (ShareFolderFragment3): loads it again. */
public final class ShareFolderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ShareFolderFragment3 fragment;

    public ShareFolderRefreshListener(ShareFolderFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.refreshAll();
    }
}
