package unnamed;

import android.content.DialogInterface;

/**
 * The share-folder search's loading dialog's cancel button (ShareFolderSearchResultFragment): stops the search
 * on the NAS (search_stop); the answer comes back through the view model's searchState.
 */
public final class SearchCancelAction implements DialogInterface.OnClickListener {
    public final ShareFolderSearchResultFragment fragment;

    public SearchCancelAction(ShareFolderSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.mViewModel.stopSearch();
    }
}
