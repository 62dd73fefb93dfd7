/*
 * Bridges breadcrumb and loading events to a LocalFileTabFragment, and loading changes go straight
 * to its view model. A node selection acts only when the node is not the last one, its item is a
 * LocalFile and the list fragment is not finished. It then trims the trail after the node and pops
 * the child back stack to that file's path. Finally it rebinds the list fragment found under the
 * same tag and refreshes the path and preferences.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;

public final class BreadCrumbNavigationListener implements NodeClickListener, LoadingListener {
    public final LocalFileTabFragment fragment;

    public BreadCrumbNavigationListener(LocalFileTabFragment localFileFragment) {
        this.fragment = localFileFragment;
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        this.fragment.mViewModel.setLoading(loading);
    }

    @Override
    public void onNodeSelected(BreadCrumbNode breadCrumbNode) {
        LocalFileTabFragment fragment = this.fragment;

        FragmentLocalFileBinding binding = fragment.mBinding;
        // An unset mBinding ends in a thrown exception, so node events must not arrive before the
        // binding is set.
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        BreadCrumbsView breadCrumbsView = binding.breadCrumbs;
        if (breadCrumbNode == breadCrumbsView.getLastNode()) {
            return; // already at this node
        }

        LocalFileListFragment listFragment = fragment.getListFragment();
        if (listFragment != null && listFragment.isFinished()) {
            return;
        }

        BreadCrumbItem item = breadCrumbNode.item;
        LocalFile selectedFile = item instanceof LocalFile ? (LocalFile) item : null;
        if (selectedFile == null) {
            return;
        }

        FragmentLocalFileBinding binding2 = fragment.mBinding;
        if (binding2 == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        BreadCrumbsView crumbsView = binding2.breadCrumbs;

        // Navigation happens only when removeNodesAfter reports true; otherwise the trail and the
        // fragments stay as they are.
        if (crumbsView.removeNodesAfter(breadCrumbNode)) {
            String path = selectedFile.getPath();
            // Pops the folder fragments above the chosen one (its back stack entry is its path).
            fragment.getChildFragmentManager().popBackStack(path, 0);

            Fragment found = fragment.getChildFragmentManager().findFragmentByTag(selectedFile.getPath());
            LocalFileListFragment listFragment2 = found instanceof LocalFileListFragment
                    ? (LocalFileListFragment) found : null;

            // If no LocalFileListFragment carries the path as its tag, the previous list fragment
            // is kept.
            if (listFragment2 != null) {
                fragment.setListFragment(listFragment2);
            }
            fragment.updateCurrentPath();
            fragment.applyPreferences();
        }
    }
}
