/*
 * Confirm-button handler for a share-folder dialog. The folder name and share id are captured at
 * construction and end up in the view model's logAction call. The kind field selects a branch, but
 * the two branches run identical code, so kind has no visible effect.
 */
package unnamed;

import android.content.DialogInterface;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.sharefolder.BaseShareFolderActivity;

/**
 * Both kinds run the same steps: dismiss, show the loading dialog, cancel progress, then log the
 * action.
 */
public final class ShareFolderConfirmListener implements DialogInterface.OnClickListener {
    
    public final int kind;
    public final BaseShareFolderActivity activity;
    public final String folderName;
    public final long shareId;

    public ShareFolderConfirmListener(BaseShareFolderActivity activity, String folderName, long shareId, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.folderName = folderName;
        this.shareId = shareId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseShareFolderActivity activity = this.activity;
        String folderName = this.folderName;
        long shareId = this.shareId;
        
        int defaultAction;
        switch (kind) {
            case 0: {
                defaultAction = BaseShareFolderActivity.DEFAULT_ACTION;
                // The dialog may be null; it is dismissed only when present.
                if (dialog != null) {
                    dialog.dismiss();
                }
                
                BaseActivity.showLoading(activity);
                // A progress job exists only if one was started; it is cancelled with a null
                // cause.
                CoroutineJob progressJob = activity.progressJob;
                if (progressJob != null) {
                    progressJob.cancel(null);
                }
                
                ShareFolderBaseViewModel mViewModel = activity.mViewModel;
                // mViewModel is a late-initialized property. If it is still null, Intrinsics
                // throws UninitializedPropertyAccessException, so the following throw is never
                // reached.
                if (mViewModel != null) {
                    mViewModel.logAction(folderName, shareId);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
            }
                
            default: {
                defaultAction = BaseShareFolderActivity.DEFAULT_ACTION;
                // Same steps as kind 0.
                if (dialog != null) {
                    dialog.dismiss();
                }
                
                BaseActivity.showLoading(activity);
                CoroutineJob progressJob = activity.progressJob;
                if (progressJob != null) {
                    progressJob.cancel(null);
                }
                
                ShareFolderBaseViewModel mViewModel = activity.mViewModel;
                if (mViewModel != null) {
                    mViewModel.logAction(folderName, shareId);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
            }
        }
    }
}
