/*
 * Adapts the file browser fragment to two callbacks: a refresh request reloads the fragment, and a
 * position check decides whether a list row qualifies.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class FileListSwipeCallback implements RefreshListener, PositionFilter {
    public final FileBrowserFragment host;

    public FileListSwipeCallback(FileBrowserFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void refresh() {
        this.host.reload();
    }

    @Override
    public boolean isPositionEligible(int position) {
        FileBrowserFragment fragment = this.host;
        if (fragment.getListAdapter().mode != 1) {
            LinearLayoutManager layoutManager = fragment.layoutManager;
            // The position is shifted by layoutManager.P0(), or by 0 without a layout manager;
            // only rows whose item type isn't 0 qualify, and none while the adapter mode is 1.
            if (fragment.getListAdapter().getItemType(position + (layoutManager != null ? layoutManager.P0() : 0)) != 0) {
                return true;
            }
        }
        return false;
    }
}
