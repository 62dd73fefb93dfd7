/*
 * Handles a share-folder action result for ShareFolderSearchResultFragment, with mode choosing the
 * action. Mode 0 handles a finished search. It closes the loading dialog, then on success pushes a
 * folder standing for the results onto the view model's back stack and shows the results in a new
 * ShareFolderListFragment; on error it shows a confirm dialog. Any other mode resets the search,
 * then dismisses it on success or shows a confirm dialog on error. A result that is neither
 * ActionSuccess nor ErrorResult2 throws NoWhenBranchMatchedException.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderSearchResultContentData;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class SearchResultHandler implements Function1 {
    /**
     * 0 handles a completed search; every other value takes the reset-and-dismiss path.
     */
    public final int mode;
    public final ShareFolderSearchResultFragment host;

    public SearchResultHandler(ShareFolderSearchResultFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final Object invoke(Object result) {
        int mode = this.mode;
        ActionResult response = (ActionResult) result;
        switch (mode) {
            case 0: {
                // Search finished: open the results as a new list page
                ShareFolderSearchResultFragment owner = this.host;
                Dialog progress = owner.loadingDialog;
                // The dialog is closed before either outcome is handled, so it never stays over
                // the results or an error dialog.
                if (progress != null && progress.isShowing()) {
                    LoadingDialog progress2 = owner.loadingDialog;
                    if (progress2 != null) {
                        progress2.dismiss();
                    }
                }

                if (response instanceof ActionSuccess) {
                    FragmentActivity context = owner.getActivity();
                    // If the fragment has no activity, because it is not attached, a successful
                    // result is dropped without showing anything.
                    if (context != null) {

                        ShareFolderSearchResultContentData data = (ShareFolderSearchResultContentData) ((ActionSuccess) response).data;
                        // An over-limit flag of 1 only adds an information dialog; the results are
                        // still opened below it.
                        if (data.getOverLimit() == 1) {

                            DismissListener listener = new DismissListener(0);
                            // The message is formatted with 5000 as its single argument.
                            DialogFactory.showMessage(context, owner.getString(R.string.title_information), owner.getString(R.string.search_msg_maximun_number_of_result, new Object[]{5000}), listener);
                        }

                        String searchData = data.getSearchList();
                        Bundle args = new Bundle();
                        args.putString("SEARCH_LIST", searchData);
                        ShareFolderListFragment fragment = new ShareFolderListFragment();
                        fragment.setArguments(args);

                        // The host fragment receives every click, long-click, selection, menu,
                        // select-mode, load-state and item-count callback from the new page.
                        fragment.clickListener = owner;
                        fragment.longClickListener = owner;
                        fragment.selectionListener = owner;
                        fragment.itemMenuClickListener = owner;
                        fragment.selectModeChangedListener = owner;
                        fragment.loadStateListener = owner;
                        fragment.itemCountChangedListener = owner;

                        // This folder stands in for the results page: its name is the query, and
                        // its path and hex path are both the search list, which also serves as the
                        // fragment tag and back-stack name.
                        ShareFolderFile folder = new ShareFolderFile();
                        FileBrowserViewModel viewModel = owner.mViewModel;
                        if (viewModel == null) {
                            // mViewModel must be set before a search result arrives; otherwise
                            // this path throws.
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            throw null;
                        }
                        folder.setFilename(viewModel.searchQuery);
                        folder.setFilePath(searchData);
                        folder.setFilePathHex(searchData);
                        folder.setShareFolderType("search");
                        folder.setAccessPermission(8191);

                        FileBrowserViewModel viewModel2 = owner.mViewModel;
                        if (viewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            throw null;
                        }
                        viewModel2.getBackStack().push(folder);

                        FragmentManager manager = owner.getChildFragmentManager();

                        FragmentTransaction transaction = manager.beginTransaction();
                        // The page is added rather than replaced, and the transaction goes on the
                        // back stack, so Back returns to the previous page.
                        transaction.add(R.id.fragment_container, fragment, folder.getFilePathHex());
                        transaction.addToBackStack(folder.getFilePathHex());
                        // Lets the commit go through even after the host's state has been saved,
                        // at the cost that this page may be lost on restore.
                        transaction.commitAllowingStateLoss();
                        owner.listFragment = fragment;
                        owner.updateToolbar();
                    }
                } else if (response instanceof ErrorResult2) {

                    ErrorResult2 error = (ErrorResult2) response;

                    // The search path passes mode 1 to SearchCallback on error, while the other
                    // path passes mode 0.
                    SearchCallback callback = new SearchCallback(owner, 1);
                    owner.showConfirmDialog(error.code, error.message, callback);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                ShareFolderSearchResultFragment owner = this.host;
                // The reset runs before the outcome is checked, so it happens on success and error
                // alike.
                owner.resetSearch();
                if (response instanceof ActionSuccess) {
                    owner.dismissSearch();
                } else if (response instanceof ErrorResult2) {
                    ErrorResult2 error = (ErrorResult2) response;
                    owner.showConfirmDialog(error.code, error.message, new SearchCallback(owner, 0));
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
