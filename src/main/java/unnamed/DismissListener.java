package unnamed;

import android.content.DialogInterface;

/**
 * Button listener of the app's dialogs whose only work is to close the dialog (kind 0: the OK of a
 * message).
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            default:
                dialog.dismiss();
        }
    }
}
