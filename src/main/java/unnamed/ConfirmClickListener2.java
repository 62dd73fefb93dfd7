package unnamed;

import android.content.DialogInterface;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity;

/**
 * One listener serves several dialogs. Codes 0 to 3 report FALSE and any other code reports TRUE.
 * The button argument is ignored.
 */
public final class ConfirmClickListener2 implements DialogInterface.OnClickListener {
    public final int code;
    public final q12 callback;

    public ConfirmClickListener2(int code, q12 callback) {
        this.code = code;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.code) {
            case 0: {
                int marker = BaseActivity.initMarker;
                this.callback.h(Boolean.FALSE);
                return;
            }
            case 1: {
                int marker = BaseActivity.initMarker;
                this.callback.h(Boolean.FALSE);
                return;
            }
            case 2: {
                int marker = BaseActivity.initMarker;
                this.callback.h(Boolean.FALSE);
                return;
            }
            case 3: {
                int marker = PasswordChangeActivity.MODE;
                this.callback.h(Boolean.FALSE);
                return;
            }
            default: {
                int marker = PasswordChangeActivity.MODE;
                this.callback.h(Boolean.TRUE);
                return;
            }
        }
    }
}
