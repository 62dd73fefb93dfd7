package unnamed;

import android.content.DialogInterface;

/**
 * OK of the "old password kept" message: the screen goes on with the saved login (as
 * LoginStateAction kind 0 does).
 */
public final class KeepPasswordAction implements DialogInterface.OnClickListener {
    public final LoginFragment fragment;
    public final int kind;

    public KeepPasswordAction(LoginFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        new LoginStateAction(this.fragment, 0).invoke();
    }
}
