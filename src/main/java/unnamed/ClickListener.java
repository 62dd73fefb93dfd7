package unnamed;

import android.content.DialogInterface;

import kotlinx.coroutines.sync.Mutex;

/**
 * The negative ("Cancel", "Not now") button of the app's dialogs: it closes the dialog (kinds 3,
 * 5-8, 12-14, 22-25, 28, 29). Kind 21, EzSyncErrorMessages's error OK, also frees that class's dialog
 * lock, which EzSyncErrorMessages.showError keeps while its dialog is open.
 */
public final class ClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public ClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 21:
                Mutex lock = (Mutex) EzSyncErrorMessages.lock.getValue();
                if (lock.isLocked()) {
                    lock.unlock(null);
                }
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }
}
