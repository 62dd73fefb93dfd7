/*
 * Closes the password-change screen when a dialog button is pressed. It finishes the activity with
 * result code -1 (Activity.RESULT_OK) and an intent reporting whether a login is held. Kind 0
 * sends only that flag, and any other kind also sets KEY_KEEP_OLD_PASSWORD to true.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity;

public final class PasswordChangeDialogListener implements DialogInterface.OnClickListener {
    public final PasswordChangeActivity activity;
    public final int kind;

    public PasswordChangeDialogListener(PasswordChangeActivity passwordChangeActivity, int i) {
        this.kind = i;
        this.activity = passwordChangeActivity;
    }

    @Override
    public final void onClick(DialogInterface arg0, int arg1) {
        switch (this.kind) {
            case 0:
                int i = PasswordChangeActivity.MODE;
                // KEY_IS_LOGIN is true exactly when LoginHolder.currentLogin is non-null at the
                // moment of the press.
                Intent putExtra = new Intent().putExtra("KEY_IS_LOGIN", LoginHolder.currentLogin != null);
                this.activity.setResult(-1, putExtra);
                this.activity.finish();
                return;
            default:
                int i2 = PasswordChangeActivity.MODE;
                Intent putExtra2 = new Intent().putExtra("KEY_KEEP_OLD_PASSWORD", true);
                putExtra2.putExtra("KEY_IS_LOGIN", LoginHolder.currentLogin != null);
                this.activity.setResult(-1, putExtra2);
                this.activity.finish();
                return;
        }
    }
}
