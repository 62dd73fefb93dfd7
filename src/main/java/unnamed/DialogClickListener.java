/*
 * Handles a button press on a share-folder dialog, with the action chosen by the id fixed at
 * construction. Id 0 cancels the view model's single-file job if it is still active and dismisses
 * the dialog. Id 1 cancels the activity's progress job. Id 2 and every other id ask the view model
 * to cancel the transfer.
 */
package unnamed;

import android.content.DialogInterface;

import com.velveza.aidata.plus.sharefolder.BaseShareFolderActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick; any value other than 0 or 1 behaves exactly like 2.
     */
    public final int classId;
    public final BaseShareFolderActivity activity;

    public DialogClickListener(BaseShareFolderActivity baseShareFolderActivity, int id) {
        this.classId = id;
        this.activity = baseShareFolderActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int id = this.classId;
        BaseShareFolderActivity baseShareFolderActivity = this.activity;
        switch (id) {
            case 0:
                ShareFolderBaseViewModel viewModel = baseShareFolderActivity.mViewModel;
                if (viewModel == null) {
                    // An unset mViewModel makes the Kotlin helper throw, so the throw null after
                    // it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                CoroutineJob coroutineJob = viewModel.singleFileJob;
                // Only an active job is cancelled, since a finished or absent job has nothing left
                // to stop; the dialog is dismissed in either case.
                if (coroutineJob != null && coroutineJob.isActive()) {
                    coroutineJob.cancel(null);
                }
                dialogInterface.dismiss();
                return;
            case 1:
                CoroutineJob coroutineJob2 = baseShareFolderActivity.progressJob;
                // With no progress job the click does nothing, and unlike case 0 this branch never
                // dismisses the dialog itself.
                if (coroutineJob2 != null) {
                    coroutineJob2.cancel(null);
                    return;
                }
                return;
            case 2:
                ShareFolderBaseViewModel viewModel2 = baseShareFolderActivity.mViewModel;
                if (viewModel2 != null) {
                    viewModel2.cancelTransfer();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
            default:
                ShareFolderBaseViewModel viewModel3 = baseShareFolderActivity.mViewModel;
                if (viewModel3 != null) {
                    viewModel3.cancelTransfer();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
        }
    }
}
