/*
 * Dialog button handler that opens the password-change screen for the login fragment's current
 * login. Every kind runs the same steps: publish the view model's login info in a static holder,
 * then launch the screen through the fragment's result launcher with its timeout disabled.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;


public final class PasswordChangeClickListener implements DialogInterface.OnClickListener {
    public final FragmentActivity activity;
    public final int kind;
    public final LoginFragment owner;

    public PasswordChangeClickListener(LoginFragment owner, FragmentActivity activity, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                // The holder is written before the launcher check, so it changes even when nothing
                // is launched.
                LoginHolder.currentLogin = this.owner.getViewModel().loginInfo;
                ActivityLauncher activityLauncher = this.owner.loginResultLauncher;
                if (activityLauncher != null) {
                    // The target is named by a class-name string resolved against the activity's
                    // package, not by a class reference.
                    Intent intentToSend = new Intent().setClassName(this.activity, "com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity");
                    intentToSend.putExtra("KEY_ENABLE_TIMEOUT", false);
                    activityLauncher.launch(intentToSend, null);
                }
                break;
            default:
                LoginHolder.currentLogin = this.owner.getViewModel().loginInfo;
                ActivityLauncher activityLauncher2 = this.owner.loginResultLauncher;
                if (activityLauncher2 != null) {
                    Intent intentToSend2 = new Intent().setClassName(this.activity, "com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity");
                    intentToSend2.putExtra("KEY_ENABLE_TIMEOUT", false);
                    activityLauncher2.launch(intentToSend2, null);
                }
                break;
        }
    }
}
