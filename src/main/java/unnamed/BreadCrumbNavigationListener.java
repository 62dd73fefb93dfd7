package unnamed;

import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;

public final class BreadCrumbNavigationListener implements NodeClickListener, LoadingListener {
    public final LocalFileFragment2 fragment;

    public BreadCrumbNavigationListener(LocalFileFragment2 localFileFragment) {
        this.fragment = localFileFragment;
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        ((FileListViewModel) this.fragment.viewModelLazy.getValue()).setLoading(loading);
    }

    @Override
    public void onNodeSelected(BreadCrumbNode breadCrumbNode) {
        LocalFileFragment2 fragment = this.fragment;

        LocalFileBinding binding = fragment.mBinding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        BreadCrumbsView breadCrumbsView = (BreadCrumbsView) binding.breadCrumbs;
        if (breadCrumbNode == breadCrumbsView.getLastNode()) {
            return; // already at this node
        }

        LocalFileListFragment listFragment = fragment.listFragment;
        if (listFragment != null && listFragment.isFinished()) {
            return;
        }

        BreadCrumbItem item = breadCrumbNode.item;
        LocalFile selectedFile = item instanceof LocalFile ? (LocalFile) item : null;
        if (selectedFile == null) {
            return;
        }

        LocalFileBinding binding2 = fragment.mBinding;
        if (binding2 == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        BreadCrumbsView crumbsView = (BreadCrumbsView) binding2.breadCrumbs;

        if (crumbsView.removeNodesAfter(breadCrumbNode)) {
            String path = selectedFile.getPath();
            fragment.getFragmentHost().clearTo(path);

            ActivityHost activityHost = fragment.getFragmentHost().findFragment(selectedFile.getPath());
            LocalFileListFragment listFragment2 = activityHost instanceof LocalFileListFragment
                    ? (LocalFileListFragment) activityHost : null;

            if (listFragment2 != null) {
                fragment.listFragment = listFragment2;
            }
            fragment.updateCurrentPath();
            fragment.applyPreferences();
        }
    }
}
