package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A share folder list's pull to refresh: the list is loaded again from the NAS.
 */
public final class ListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FileListHost fragment;

    public ListRefreshListener(FileListHost fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.refreshAll();
    }
}
