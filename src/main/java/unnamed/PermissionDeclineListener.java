/*
 * Passes a dialog button press on to a one-argument callback as a Boolean picked by the code fixed
 * at construction. Neither the dialog nor the pressed button is read or dismissed here, so the
 * same listener can serve any button of any dialog. Each click invokes the callback again with the
 * same value.
 */
package unnamed;

import android.content.DialogInterface;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity;

import kotlin.jvm.functions.Function1;

/**
 * One listener serves several dialogs. Codes 0 to 3 report FALSE and any other code reports TRUE.
 * The button argument is ignored.
 */
public final class PermissionDeclineListener implements DialogInterface.OnClickListener {
    public final int code;
    public final Function1 callback;

    /**
     * code and callback are final, so one instance always reports one fixed answer.
     */
    public PermissionDeclineListener(int code, Function1 callback) {
        this.code = code;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.code) {
            case 0: {
                int marker = BaseActivity.INIT_FLAG;
                this.callback.invoke(Boolean.FALSE);
                return;
            }
            case 1: {
                int marker = BaseActivity.INIT_FLAG;
                this.callback.invoke(Boolean.FALSE);
                return;
            }
            case 2: {
                int marker = BaseActivity.INIT_FLAG;
                this.callback.invoke(Boolean.FALSE);
                return;
            }
            case 3: {
                int marker = PasswordChangeActivity.MODE;
                this.callback.invoke(Boolean.FALSE);
                return;
            }
            // Negative codes and codes above 3 both land here.
            default: {
                int marker = PasswordChangeActivity.MODE;
                this.callback.invoke(Boolean.TRUE);
                return;
            }
        }
    }
}
