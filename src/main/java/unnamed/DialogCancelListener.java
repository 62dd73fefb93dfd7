/*
 * Forwards a dialog's cancel event to the owning DialogFragment's onCancel, passing the fragment's
 * own Dialog and not the interface it received. If the fragment has no dialog, nothing happens.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import androidx.fragment.app.DialogFragment;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public DialogCancelListener(DialogFragment owner) {
        this.owner = owner;
    }

    public final DialogFragment owner;

    @Override
    public final void onCancel(DialogInterface dialog) {
        DialogFragment dialogFragment = this.owner;
        Dialog dialogView = dialogFragment.getDialog();
        if (dialogView != null) {
            dialogFragment.onCancel(dialogView);
        }
    }
}
