package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.sync.Mutex;

/**
 * OK of the error dialog (kind 1, ErrorMessageResolver.showErrorDialog): frees the dialog lock
 * that showErrorDialog keeps while its dialog is open, so the next error can be shown, then runs
 * the caller's listener, if any.
 */
public final class ErrorDialogCallback implements DialogInterface.OnClickListener {
    public final int kind;
    public final Function0 listener;

    public ErrorDialogCallback(int kind, Function0 listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            default:
                Mutex lock = (Mutex) ErrorMessageResolver.dialogLock.getValue();
                if (lock.isLocked()) {
                    lock.unlock(null);
                }
                dialog.dismiss();
                if (listener != null) {
                    listener.invoke();
                }
        }
    }
}
