package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull to refresh on a share-folder picker's folder (ShareFolderPickerFolderFragment): loads it again. */
public final class ShareFolderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ShareFolderPickerFolderFragment fragment;

    public ShareFolderRefreshListener(ShareFolderPickerFolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.refreshAll();
    }
}
