package unnamed;

import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;
import kotlin.jvm.functions.Function0;

/**
 * "Remind me later" of the password-expiry dialog: the login goes on with the current password and
 * the screen hands the signed-in login on. Kind 0: the password can't be changed from here (expiry
 * state 2); kind 1: it can (state 3); both continue the same way.
 */
public final class PasswordExpiryAction implements Function0 {
    public final LoginStatusEvent.LoginSuccess event;
    public final LoginFragment fragment;
    public final int kind;

    public PasswordExpiryAction(LoginStatusEvent.LoginSuccess event, LoginFragment fragment, int kind) {
        this.event = event;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity info = this.event.getLoginInfoEntity();
        LoginSuccessListener listener = this.fragment.activityLauncher;
        if (info != null && listener != null) {
            listener.onLoginSuccess(info);
        }
        return UnitValue.INSTANCE;
    }
}
