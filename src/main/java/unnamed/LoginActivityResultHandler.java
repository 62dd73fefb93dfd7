package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.view.LoginView;

/**
 * One handler per result launcher, with index choosing the branch: 0 the QR/URI scan, 1 server
 * selection, 2 a repeated login. Any other value handles the KEY_IS_LOGIN / KEY_ERROR_CODE result.
 */
public final class LoginActivityResultHandler implements ResultHandler, VerifyCodeCallback {
    public final int index;
    public final LoginFragment fragment;

    public LoginActivityResultHandler(LoginFragment loginFragment, int index) {
        this.index = index;
        this.fragment = loginFragment;
    }

    @Override
    public void onActivityResult(Object activityResult) {
        LoginFragment loginFragment = this.fragment;
        ActivityResult result = (ActivityResult) activityResult;
        switch (this.index) {
            case 0: {
                Intrinsics.f(result, "result");
                Intent intent = result.W;
                int resultCode = result.V;
                // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED. An OK result with neither a
                // data URI nor a "qr" extra does nothing.
                if (resultCode == -1) {
                    if (intent != null) {
                        Uri data = intent.getData();
                        String qrCode = intent.getStringExtra("qr");
                        if (data != null || qrCode != null) {
                            String message = loginFragment.getString(R.string.lib_velveza_login_msg_analyzing);
                            LazyViewModel viewModelLazy = loginFragment.viewModelLazy;
                            Intrinsics.e(message, "getString(...)");
                            // The loading dialog is shown before work starts on IoDispatcher. When
                            // both a QR string and a URI arrive, the QR string wins.
                            loginFragment.showLoadingDialog(message);
                            if (qrCode != null) {
                                LoginViewModel viewModel = (LoginViewModel) viewModelLazy.getValue();
                                CoroutineScopeHandle scope = ViewModelScopes.scopeOf(viewModel);
                                DispatcherBase dispatcher = DispatcherRegistry.defaultDispatcher;
                                CoroutineLauncher.launch(scope, IoDispatcher.INSTANCE, null, new ViewModelTask(viewModel, qrCode, null, 11), 2);
                            } else if (data != null) {
                                LoginViewModel viewModel = (LoginViewModel) viewModelLazy.getValue();
                                CoroutineScopeHandle scope = ViewModelScopes.scopeOf(viewModel);
                                DispatcherBase dispatcher = DispatcherRegistry.defaultDispatcher;
                                CoroutineLauncher.launch(scope, IoDispatcher.INSTANCE, null, new ViewModelTask(viewModel, data, null, 12), 2);
                            }
                        }
                    }
                } else if (resultCode == 0 && intent != null && intent.getBooleanExtra("no_permission", false)) {
                    LoginViewModel viewModel = (LoginViewModel) loginFragment.viewModelLazy.getValue();
                    CoroutineScopeHandle scope = ViewModelScopes.scopeOf(viewModel);
                    DispatcherBase dispatcher = DispatcherRegistry.defaultDispatcher;
                    CoroutineLauncher.launch(scope, IoDispatcher.INSTANCE, null, new ViewModelAction(5, viewModel, null), 2);
                }
                return;
            }
            case 1: {
                Intrinsics.f(result, "result");
                Intent intent = result.W;
                if (intent != null) {
                    String action = intent.getAction();
                    // The scanner action is checked before the result code, so it opens the
                    // scanner whatever the code is.
                    if (action != null && action.contentEquals("action_qr_scanner")) {
                        loginFragment.openQrScanner();
                        return;
                    }
                }
                if (result.V == -1) {
                    loginFragment.onServerSelected();
                }
                return;
            }
            case 2:
                Intrinsics.f(result, "result");
                if (result.V == -1) {
                    String message = loginFragment.getString(R.string.LOGIN_PROGRESSING);
                    Intrinsics.e(message, "getString(...)");
                    loginFragment.showLoadingDialog(message);
                    // Logs in again with the stored loginInfo. The dialog is shown first so the
                    // wait is visible.
                    loginFragment.getViewModel().login(loginFragment.getViewModel().loginInfo, false);
                }
                return;
            default: {
                Intrinsics.f(result, "result");
                Intent intent = result.W;
                int resultCode = result.V;
                if (resultCode != -1) {
                    // A cancel with KEY_IS_LOGIN true reports the last saved login, but only if
                    // one exists and a callback is set.
                    if (resultCode == 0 && Intrinsics.b(intent != null
                            ? Boolean.valueOf(intent.getBooleanExtra("KEY_IS_LOGIN", false)) : null, Boolean.TRUE)) {
                        NasLoginInfoEntity lastLoginInfo = LoginState.lastLoginInfo;
                        if (lastLoginInfo != null) {
                            LoginCallback loginCallback = loginFragment.loginCallback;
                            if (loginCallback != null) {
                                loginCallback.onLogin(lastLoginInfo);
                            }
                        }
                    }
                } else if (intent == null || !intent.hasExtra("KEY_ERROR_CODE")) {
                    Context context = loginFragment.B();
                    if (context != null) {
                        LoginHistory.instance.init(context);
                        LoginHistory.clearSavedPassword(loginFragment.getViewModel().loginInfo.getHostId(), loginFragment.getViewModel().loginInfo.getAccount());
                    }
                    loginFragment.getViewModel().loginInfo.setPassword("");
                    LoginFragmentBinding binding = loginFragment.mViewBinding;
                    // A missing binding ends in an exception, so this branch assumes the view
                    // still exists.
                    if (binding == null) {
                        Intrinsics.l("mViewBinding");
                        throw null;
                    }
                    ((LoginView) binding.loginView).bindLoginInfo(loginFragment.getViewModel().loginInfo);
                }
                return;
            }
        }
    }

    @Override
    public void onVerifyCode(String verifyCode) {
        LoginFragment loginFragment = this.fragment;
        LoadingDialog loadingDialog = loginFragment.dialog;
        if (loadingDialog != null) {
            TextView textView = (TextView) loadingDialog.findViewById(R.id.dialog_progress_message);
            if (textView != null) {
                textView.setText(loginFragment.getString(R.string.LOGIN_PROGRESSING));
            }
        }
        Dialog dialog = loginFragment.dialog;
        if (dialog != null) {
            // The dialog is shown only if it is not already showing.
            if (dialog.isShowing()) {
                dialog = null;
            }
            if (dialog != null) {
                dialog.show();
            }
        }
        String str = verifyCode;
        // A null code is stored as an empty string, so loginInfo never receives null.
        if (verifyCode == null) {
            str = "";
        }
        loginFragment.getViewModel().loginInfo.setVerifyCode(str);
        loginFragment.startLogin(loginFragment.getViewModel().loginInfo);
    }
}
