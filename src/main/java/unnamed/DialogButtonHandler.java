package unnamed;

import android.content.DialogInterface;

/**
 * Buttons of the share-folder base fragment's waiting dialogs, kind: 0 cancel while a file is
 * fetched to open it, 2 cancel while files are fetched to share them (both stop the fetch and give
 * up the selection's action), 1 close the task progress dialog (the task goes on on the NAS).
 */
public final class DialogButtonHandler implements DialogInterface.OnClickListener {
    public final ShareFolderBaseFragment fragment;
    public final int kind;

    public DialogButtonHandler(ShareFolderBaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        switch (kind) {
            case 0:
            case 2:
                fragment.viewModel.cancelTransfer();
                fragment.onSelectionCancelled();
                return;
            case 1:
                return;
            default:
                throw new IllegalArgumentException("DialogButtonHandler kind " + kind);
        }
    }
}
