package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Column spans of the file lists' grid layout managers (spanCount columns). Kind 1 is the EzSync
 * list: in list mode every row takes the whole width; in grid mode section rows and the load-state
 * footer do, folder and file cells take one column. Kind 5 is the share-folder index (titles take the
 * row), kind 6 a share folder's list; kind 7 (the picker's list) waits in GridSpanSizeLookupPendingCases
 * until its fragment comes in.
 */
public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int spanCount;
    public final int kind;
    public final Object fragment;

    public GridSpanSizeLookup(int spanCount, int kind, Object fragment) {
        this.spanCount = spanCount;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        switch (this.kind) {
            case 1: {
                FileListAdapter adapter = ((EzSyncFileListFragment) this.fragment).getListModel();
                if (adapter.viewMode == 0) {
                    return this.spanCount;
                }
                // Positions past the adapter's rows (the footer) count as sections.
                return adapter.getItemViewType(position) == 0 ? this.spanCount : 1;
            }
            case 7: {
                ShareFolderPickerAdapter adapter = ((ShareFolderPickerFolderFragment) this.fragment).getShareModel();
                if (adapter.layoutMode == 0) {
                    return this.spanCount;
                }
                // Titles (0) and sections (1) take the whole width.
                return adapter.getItemViewType(position) <= 1 ? this.spanCount : 1;
            }
            case 5: {
                ShareFolderAdapter adapter = ((ShareFolderFragment) this.fragment).getAdapter();
                if (adapter.viewMode == 0) {
                    return this.spanCount;
                }
                // Titles (0) take the whole width.
                return adapter.getItemViewType(position) == 0 ? this.spanCount : 1;
            }
            case 6: {
                ShareFolderListModel adapter = ((ShareFolderListFragment) this.fragment).getListModel();
                if (adapter.itemViewMode == 0) {
                    return this.spanCount;
                }
                return adapter.getItemViewType(position) == 0 ? this.spanCount : 1;
            }
            default:
                throw new IllegalArgumentException("unknown GridSpanSizeLookup kind " + this.kind);
        }
    }
}
