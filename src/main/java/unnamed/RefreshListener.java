package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The EzSync list's pull to refresh: the list is loaded again from the server.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final EzSyncFileListFragment fragment;

    public RefreshListener(EzSyncFileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.refreshAll();
    }
}
