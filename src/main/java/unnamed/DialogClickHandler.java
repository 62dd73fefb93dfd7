/*
 * Handles a dialog button press according to the kind fixed at construction, ignoring both the
 * dialog and the button index. Kind 1 cancels the owner's transfer job, and every other kind tells
 * the owner's view model that the dialog was confirmed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final ShareFolderBaseFragment owner;

    public DialogClickHandler(ShareFolderBaseFragment shareFolderBaseFragment, int i) {
        this.kind = i;
        this.owner = shareFolderBaseFragment;
    }

    @Override
    public final void onClick(DialogInterface arg0, int arg1) {
        switch (this.kind) {
            case 0:
                ShareFolderBaseViewModel shareFolderViewModel = this.owner.viewModel;
                if (shareFolderViewModel != null) {
                    shareFolderViewModel.onDialogConfirmed();
                    break;
                } else {
                    // The view model is read as a late-initialised property, so a press before it
                    // is set fails with an exception naming mViewModel rather than a plain null
                    // pointer error.
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
            case 1:
                CoroutineJob coroutineJob = this.owner.transferJob;
                // With no job there is nothing to cancel, so the press has no effect.
                if (coroutineJob != null) {
                    coroutineJob.cancel(null);
                    break;
                }
                break;
            default:
                ShareFolderBaseViewModel viewModel = this.owner.viewModel;
                if (viewModel != null) {
                    viewModel.onDialogConfirmed();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
        }
    }
}
