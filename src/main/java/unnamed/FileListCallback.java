/*
 * Connects the file list fragment to two callbacks: reload re-runs loadFiles, and test checks an
 * item's type outside selection mode 1.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class FileListCallback implements Reloadable, PositionPredicate {
    public final EzSyncFileListFragment fragment;

    public FileListCallback(EzSyncFileListFragment ezSyncFileListFragment) {
        this.fragment = ezSyncFileListFragment;
    }

    @Override
    public void reload() {
        this.fragment.loadFiles();
    }

    @Override
    public boolean test(int n) {
        EzSyncFileListFragment fragment = this.fragment;
        if (fragment.getListModel().selectionMode != 1) {
            LinearLayoutManager layoutManager = fragment.layoutManager;
            // n is offset by layoutManager.P0(), or by 0 with no layout manager; e.g. n 2 with P0
            // 10 checks position 12, and any nonzero item type gives true.
            int position = n + (layoutManager != null ? layoutManager.P0() : 0);
            if (fragment.getListModel().getItemType(position) != 0) {
                return true;
            }
        }
        return false;
    }
}
