/*
 * Handles a button on a login-failure dialog. Each kind dismisses the dialog and stores the failed
 * login and its error code in LoginHolder's static fields. Kinds 0 and 1 then open the
 * password-change screen through the owner's refreshLauncher, with KEY_ENABLE_TIMEOUT set. Any
 * other kind starts the invalid-password screen directly from the fragment.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;
import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity;
import com.velveza.libraryasustorlogin.ui.password.PasswordInvalidActivity;

public final class LoginFailureClickListener implements DialogInterface.OnClickListener {

    /**
     * Cases 0 and 1 run the same steps; every other value takes the default branch.
     */
    public final int kind;
    public final LoginStatusEvent.LoginFailed failure;
    public final ShareLoginFragment owner;
    public final FragmentActivity activity;

    public LoginFailureClickListener(LoginStatusEvent.LoginFailed failed, ShareLoginFragment shareLoginFragment, FragmentActivity fragmentActivity, int kind) {
        this.kind = kind;
        this.failure = failed;
        this.owner = shareLoginFragment;
        this.activity = fragmentActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                LoginStatusEvent.LoginFailed loginFailed = this.failure;
                // LoginHolder is written before the next screen is started, and it keeps this
                // failure until another click overwrites it.
                LoginHolder.savedLogin = loginFailed.getLoginInfoEntity();
                LoginHolder.requestCode = loginFailed.getErrorCode();
                ActivityLauncher activityResultLauncher = this.owner.refreshLauncher;
                // With no launcher registered, nothing opens, yet the dialog is already dismissed
                // and LoginHolder already updated.
                if (activityResultLauncher == null) {
                    return;
                }
                Intent intent = new Intent(this.activity, PasswordChangeActivity.class);
                intent.putExtra("KEY_ENABLE_TIMEOUT", true);
                activityResultLauncher.launch(intent, null);
                return;
            case 1:
                dialogInterface.dismiss();
                LoginStatusEvent.LoginFailed loginFailed2 = this.failure;
                LoginHolder.savedLogin = loginFailed2.getLoginInfoEntity();
                LoginHolder.requestCode = loginFailed2.getErrorCode();
                ActivityLauncher activityResultLauncher2 = this.owner.refreshLauncher;
                if (activityResultLauncher2 == null) {
                    return;
                }
                Intent intent2 = new Intent(this.activity, PasswordChangeActivity.class);
                intent2.putExtra("KEY_ENABLE_TIMEOUT", true);
                activityResultLauncher2.launch(intent2, null);
                return;
            default:
                dialogInterface.dismiss();
                LoginStatusEvent.LoginFailed loginFailed3 = this.failure;
                LoginHolder.savedLogin = loginFailed3.getLoginInfoEntity();
                LoginHolder.requestCode = loginFailed3.getErrorCode();
                Intent intent3 = new Intent(this.activity, PasswordInvalidActivity.class);
                ShareLoginFragment shareLoginFragment = this.owner;
                // This starts the screen through the fragment with plain startActivity, not
                // through the launcher, so no result is delivered back through refreshLauncher.
                shareLoginFragment.startActivity(intent3);
                return;
        }
    }
}
