/*
 * Runs one of three login-screen actions on a LoginFragment, chosen by kind. Kind 0 passes the
 * saved login to the fragment's success listener, kind 1 tries auto-login, and any other value
 * opens the QR scanner. Every path returns UnitValue.INSTANCE.
 */
package unnamed;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import kotlin.jvm.functions.Function0;

public final class LoginStateAction implements Function0 {

    public final int kind;
    public final LoginFragment loginFragment;

    public LoginStateAction(LoginFragment loginFragment, int i) {
        this.kind = i;
        this.loginFragment = loginFragment;
    }


    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NasLoginInfoEntity savedLogin = LoginHolder.savedLogin;
                // Nothing happens when no login is saved or no listener is set, and both cases
                // still return the unit value.
                if (savedLogin != null) {
                    LoginSuccessListener listener = this.loginFragment.activityLauncher;

                    if (listener != null) {
                        listener.onLoginSuccess(savedLogin);

                        return UnitValue.INSTANCE;
                    }

                    return UnitValue.INSTANCE;
                }

                return UnitValue.INSTANCE;
            case 1:
                this.loginFragment.tryAutoLogin();

                return UnitValue.INSTANCE;
            default:
                this.loginFragment.launchQrScanner();

                return UnitValue.INSTANCE;
        }
    }
}
