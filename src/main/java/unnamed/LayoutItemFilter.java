/*
 * Connects a LocalFileListFragment to refresh and selection callbacks: refresh delegates to the
 * fragment. An item can be selected only outside view mode 1, and only when the view model's item
 * type at the position is not 0.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LayoutItemFilter implements RefreshListener, ItemSelectionChecker {
    public final LocalFileListFragment fragment;

    public LayoutItemFilter(LocalFileListFragment localFileListFragment) {
        this.fragment = localFileListFragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.refresh();
    }

    @Override
    public boolean canSelect(int position) {
        if (this.fragment.getViewModel().viewMode != 1) {
            LinearLayoutManager linearLayoutManager = this.fragment.gridLayoutManager;
            // The position is offset by what gridLayoutManager.P0() returns, or by 0 when there is
            // no layout manager.
            return this.fragment.getViewModel().getItemViewType(position + (linearLayoutManager == null ? 0 : linearLayoutManager.P0())) != 0;
        }
        return false;
    }
}
