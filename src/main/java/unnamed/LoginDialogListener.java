package unnamed;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function0;

/**
 * Buttons of the login screen's dialogs. Kind 1 (password about to expire: continue with the
 * current password) goes on to the login's success; kind 2 (the progress dialog's cancel) stops
 * the running login; kinds 8 and 9 (remind me later) and 12 (a failed password keep: back to the saved login) run the action given.
 */
public final class LoginDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public LoginDialogListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 1: {
                LoginFragment fragment = (LoginFragment) this.target;
                dialog.dismiss();
                LoginSuccessListener listener = fragment.activityLauncher;
                if (listener != null) {
                    listener.onLoginSuccess(fragment.getViewModel().loginInfo);
                }
                return;
            }
            case 2: {
                LoginFragment fragment = (LoginFragment) this.target;
                LaunchedCoroutineJob job = fragment.getViewModel().loginJob;
                if (job != null) {
                    job.cancel(null);
                }
                dialog.dismiss();
                return;
            }
            default:
                dialog.dismiss();
                ((Function0) this.target).invoke();
        }
    }
}
