package unnamed;

import android.app.Dialog;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import kotlin.coroutines.Continuation;

/**
 * Main-thread half of the share screen's login (MultiStepCoroutine 10) when it succeeds, as
 * LoginFailedDialogCoroutine is when it fails: the login progress closes and the logged-in NAS goes
 * to the screen's login listener (ShareLoginCallback), which opens that NAS's share folders.
 */
public final class LoginSuccessHandler extends SuspendLambda implements Combiner {
    public final ShareLoginFragment fragment;
    public final LoginStrategy options;
    public final LoginStatusEvent.LoginSuccess loginSuccess;

    public LoginSuccessHandler(ShareLoginFragment fragment, LoginStrategy options, LoginStatusEvent.LoginSuccess loginSuccess, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.options = options;
        this.loginSuccess = loginSuccess;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginSuccessHandler(this.fragment, this.options, this.loginSuccess, continuation);
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        // Runs the body right away and returns Unit without suspending.
        return ((LoginSuccessHandler) create(obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Dialog dialog = this.fragment.loginDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        NasLoginInfoEntity loginInfo = this.loginSuccess.getLoginInfoEntity();
        ShareLoginCallback callback = this.fragment.adapter;
        if (callback != null && loginInfo != null) {
            callback.onLoginSuccess(loginInfo);
        }
        return UnitValue.INSTANCE;
    }
}
