package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Kind picks both the target type and the behaviour: kinds 0 and 2 scroll list screens (0 a
 * BaseListFragment, 2 the EzSync list, 3 the EzSync picker's list). A target that does not match its kind fails with
 * ClassCastException. The library roles merged here are kept aside in FileActionListenerLibraryCopies.
 */
public final class FileActionListener extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final Object target;

    public FileActionListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        switch (this.kind) {
            case 0:
                BaseListFragment baseListFragment = (BaseListFragment) this.target;
                // Scrolls once to the first inserted position, then clears the flag so later
                // inserts leave the scroll alone. An empty insert or a negative start keeps the
                // flag set.
                if (baseListFragment.scrollPending && i >= 0 && i2 > 0) {
                    baseListFragment.scrollToPosition(i);
                    baseListFragment.updateSelection(i);
                    baseListFragment.scrollPending = false;
                    return;
                }
                return;
            case 2:
                EzSyncFileListFragment ezSyncFileListFragment = (EzSyncFileListFragment) this.target;
                if (ezSyncFileListFragment.scrollPending && i >= 0 && i2 > 0) {
                    ezSyncFileListFragment.scrollToPosition(i);
                    ezSyncFileListFragment.scrollPending = false;
                    return;
                }
                return;
            case 3:
                EzSyncPickerFragment ezSyncPickerFragment = (EzSyncPickerFragment) this.target;
                if (ezSyncPickerFragment.reloadPending && i >= 0 && i2 > 0) {
                    ezSyncPickerFragment.scrollToPosition(i);
                    ezSyncPickerFragment.reloadPending = false;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onItemRangeMoved(int i, int i2, int itemCount) {
        // When their flag is set, kinds 0 and 2 scroll to the second argument.
        switch (this.kind) {
            case 0:
                BaseListFragment baseListFragment = (BaseListFragment) this.target;
                if (baseListFragment.scrollPending) {
                    baseListFragment.scrollToPosition(i2);
                    baseListFragment.updateSelection(i2);
                    baseListFragment.scrollPending = false;
                    return;
                }
                return;
            default:
                return;
            case 2:
                EzSyncFileListFragment ezSyncFileListFragment = (EzSyncFileListFragment) this.target;
                if (ezSyncFileListFragment.scrollPending) {
                    ezSyncFileListFragment.scrollToPosition(i2);
                    ezSyncFileListFragment.scrollPending = false;
                    return;
                }
                return;
        }
    }
}
