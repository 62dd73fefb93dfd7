package unnamed;

import android.content.DialogInterface;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

/**
 * "Edit" in ShareLoginFragment's login dialogs (kind 0: the password was changed on the NAS;
 * kind 1: the login failed, LoginFailedDialogCoroutine's LoginEditClickListener): the saved login
 * opens in the server editor, where its password is entered again.
 */
public final class PasswordEditAction implements DialogInterface.OnClickListener {
    public final ShareLoginFragment fragment;
    public final NasLoginInfoEntity loginInfo;
    public final int kind;

    public PasswordEditAction(ShareLoginFragment fragment, NasLoginInfoEntity loginInfo, int kind) {
        this.fragment = fragment;
        this.loginInfo = loginInfo;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.kind != 0 && this.kind != 1) {
            throw new IllegalArgumentException("PasswordEditAction kind " + this.kind);
        }
        dialog.dismiss();
        this.fragment.openEditServer(this.loginInfo);
    }
}
