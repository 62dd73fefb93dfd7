package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;
import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity;
import com.velveza.libraryasustorlogin.ui.password.PasswordInvalidActivity;

/**
 * "Change password" of the login screen's failed-login dialogs (as LoginFailureClickListener is for
 * the share login): the failed login and its error code are kept in LoginHolder for the next screen;
 * kinds 0 (first login must set a new password) and 2 (expired, change it to continue) open the
 * password-change screen with its timeout on, kind 1 (expired, change it in ADM) the
 * invalid-password screen, as the share login's dialogs do.
 */
public final class ChangePasswordAction implements DialogInterface.OnClickListener {
    public final LoginStatusEvent.LoginFailed event;
    public final LoginFragment fragment;
    public final Activity activity;
    public final int kind;

    public ChangePasswordAction(LoginStatusEvent.LoginFailed event, LoginFragment fragment, Activity activity, int kind) {
        this.event = event;
        this.fragment = fragment;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        LoginHolder.savedLogin = this.event.getLoginInfoEntity();
        LoginHolder.requestCode = this.event.getErrorCode();
        switch (this.kind) {
            case 0:
            case 2: {
                ActivityLauncher launcher = this.fragment.loginResultLauncher;
                if (launcher == null) {
                    return;
                }
                Intent intent = new Intent(this.activity, PasswordChangeActivity.class);
                intent.putExtra("KEY_ENABLE_TIMEOUT", true);
                launcher.launch(intent, null);
                return;
            }
            default: {
                ActivityLauncher launcher = this.fragment.passwordChangeLauncher;
                if (launcher != null) {
                    launcher.launch(new Intent(this.activity, PasswordInvalidActivity.class), null);
                }
            }
        }
    }
}
