/*
 * Handles a dialog button click for a ShareFolderBaseFragment. It dismisses the dialog, shows the
 * fragment's loading dialog, cancels any running transferJob and then asks the view model to log
 * the action for the stored name and id. Every kind value runs these same steps.
 */
package unnamed;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 takes the first case and any other value takes the default.
     */
    public final int kind;
    public final ShareFolderBaseFragment owner;
    public final String name;
    public final long id;

    public ConfirmClickListener(ShareFolderBaseFragment shareFolderBaseFragment, String str, long j, int i) {
        this.kind = i;
        this.owner = shareFolderBaseFragment;
        this.name = str;
        this.id = j;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                // The dialog argument may be null, and then only the fragment-side steps run.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                ShareFolderBaseFragment shareFolderBaseFragment = this.owner;
                BaseFragment.showLoadingDialog(shareFolderBaseFragment);
                LaunchedCoroutineJob coroutineJob = shareFolderBaseFragment.transferJob;
                // A fragment with no transferJob skips the cancel and still logs the action.
                if (coroutineJob != null) {
                    coroutineJob.cancel(null);
                }
                ShareFolderBaseViewModel shareFolderViewModel = shareFolderBaseFragment.viewModel;
                if (shareFolderViewModel != null) {
                    shareFolderViewModel.logAction(this.name, this.id);
                    return;
                } else {
                    // The loading dialog shown above stays visible when this throws, because
                    // nothing here dismisses it.
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
            default:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                ShareFolderBaseFragment shareFolderBaseFragment2 = this.owner;
                BaseFragment.showLoadingDialog(shareFolderBaseFragment2);
                LaunchedCoroutineJob coroutineJob2 = shareFolderBaseFragment2.transferJob;
                if (coroutineJob2 != null) {
                    coroutineJob2.cancel(null);
                }
                ShareFolderBaseViewModel viewModel = shareFolderBaseFragment2.viewModel;
                if (viewModel != null) {
                    viewModel.logAction(this.name, this.id);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
        }
    }
}
