package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listeners of the file lists (kind picks the list). Kind 0: the EzSync list hands each
 * vertical scroll to its host (EzSyncFileListFragment.scrollListener), which moves the app bar;
 * kinds 3 (the share index) and 4 (a share folder's list) do the same through FileListHost.
 */
public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public ScrollStateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 0: {
                EzSyncFileListFragment fragment = (EzSyncFileListFragment) this.target;
                if (fragment.scrollListener != null) {
                    fragment.scrollListener.onListScrolled(dy);
                }
                return;
            }
            case 3:
            case 4: {
                FileListHost host = (FileListHost) this.target;
                if (host.scrollListener != null) {
                    host.scrollListener.onListScrolled(dy);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("unknown ScrollStateListener kind " + this.kind);
        }
    }
}
