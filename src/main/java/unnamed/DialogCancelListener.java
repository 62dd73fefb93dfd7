package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Forwards a cancel to the owning fragment only while it still holds a dialog.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public DialogCancelListener(BaseDialogFragment owner) {
        this.owner = owner;
    }

    public final BaseDialogFragment owner;

    @Override
    public final void onCancel(DialogInterface dialog) {
        BaseDialogFragment dialogFragment = this.owner;
        Dialog dialogView = dialogFragment.dialog;
        // A fragment whose dialog is already gone receives no callback.
        if (dialogView != null) {
            dialogFragment.onCancel(dialogView);
        }
    }
}
