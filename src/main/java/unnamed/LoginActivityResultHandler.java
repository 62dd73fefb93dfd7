/*
 * Receives activity results and verification codes for a LoginFragment. index picks which launched
 * activity's result this instance handles, and each case reads the result code and extras, then
 * shows progress, starts a view model coroutine, logs in again or resets the form. onVerifyCode
 * writes a code into the view model's login info and starts the login again.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

public final class LoginActivityResultHandler implements ResultHandler, VerifyCodeCallback {
    /**
     * 0 handles a result carrying a "qr" string or a data Uri, 1 a server selection, 2 a re-login
     * on an OK result, and any other value the branch that reads KEY_IS_LOGIN and KEY_ERROR_CODE.
     */
    public final int index;
    public final LoginFragment fragment;

    public LoginActivityResultHandler(LoginFragment loginFragment, int index) {
        this.index = index;
        this.fragment = loginFragment;
    }

    @Override
    public void onResult(Object activityResult) {
        LoginFragment loginFragment = this.fragment;
        ActivityResult result = (ActivityResult) activityResult;
        switch (this.index) {
            case 0: {
                Intrinsics.checkNotNullParameter(result, "result");
                Intent intent = result.getData();
                int resultCode = result.getResultCode();
                // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED.
                if (resultCode == -1) {
                    if (intent != null) {
                        Uri data = intent.getData();
                        String qrCode = intent.getStringExtra("qr");
                        // Progress is shown only when the result carries a "qr" string or a data
                        // Uri; with neither, nothing happens.
                        if (data != null || qrCode != null) {
                            String message = loginFragment.getString(R.string.lib_velveza_login_msg_analyzing);
                            ViewModelLazy viewModelLazy = loginFragment.viewModelLazy;
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            loginFragment.showProgress(message);
                            // The "qr" string wins when both are present; each task runs on
                            // Dispatchers.IO in the view model's scope, task 11 for the string and
                            // 12 for the Uri.
                            if (qrCode != null) {
                                LoginViewModel viewModel = (LoginViewModel) viewModelLazy.getValue();
                                CoroutineScope scope = ViewModelScopes.scopeOf(viewModel);
                                CoroutineBuildersKt.launch(scope, Dispatchers.getIO(), null, new ViewModelTask(viewModel, qrCode, null, 11), 2);
                            } else if (data != null) {
                                LoginViewModel viewModel = (LoginViewModel) viewModelLazy.getValue();
                                CoroutineScope scope = ViewModelScopes.scopeOf(viewModel);
                                CoroutineBuildersKt.launch(scope, Dispatchers.getIO(), null, new ViewModelTask(viewModel, data, null, 12), 2);
                            }
                        }
                    }
                } else if (resultCode == 0 && intent != null && intent.getBooleanExtra("no_permission", false)) {
                    LoginViewModel viewModel = (LoginViewModel) loginFragment.viewModelLazy.getValue();
                    CoroutineScope scope = ViewModelScopes.scopeOf(viewModel);
                    CoroutineBuildersKt.launch(scope, Dispatchers.getIO(), null, new ViewModelAction(5, viewModel, null), 2);
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(result, "result");
                Intent intent = result.getData();
                if (intent != null) {
                    String action = intent.getAction();
                    // The action is checked before the result code, so the scanner opens even for
                    // a cancelled result.
                    if (action != null && action.contentEquals("action_qr_scanner")) {
                        loginFragment.launchQrScanner();
                        return;
                    }
                }
                if (result.getResultCode() == -1) {
                    loginFragment.onServerSelected();
                }
                return;
            }
            case 2:
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    String message = loginFragment.getString(R.string.LOGIN_PROGRESSING);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    loginFragment.showProgress(message);
                    // Retries with the view model's current login info; the progress message is
                    // shown first so it covers the wait.
                    loginFragment.getViewModel().login(loginFragment.getViewModel().loginInfo, false);
                }
                return;
            default: {
                Intrinsics.checkNotNullParameter(result, "result");
                Intent intent = result.getData();
                int resultCode = result.getResultCode();
                if (resultCode != -1) {
                    // Only a cancelled result with KEY_IS_LOGIN true reports success, and only
                    // when a stored login exists and the fragment has a listener.
                    if (resultCode == 0 && Intrinsics.areEqual(intent != null
                            ? Boolean.valueOf(intent.getBooleanExtra("KEY_IS_LOGIN", false)) : null, Boolean.TRUE)) {
                        NasLoginInfoEntity lastLoginInfo = AppConfig.loginInfo;
                        if (lastLoginInfo != null) {
                            LoginSuccessListener loginCallback = loginFragment.activityLauncher;
                            if (loginCallback != null) {
                                loginCallback.onLoginSuccess(lastLoginInfo);
                            }
                        }
                    }
                } else if (intent == null || !intent.hasExtra("KEY_ERROR_CODE")) {
                    // The password was changed: the login is made again from the form, so the one
                    // the login success path already made current (LoginRetryCoroutine) ends.
                    AppConfig.instance.clear();
                    Context context = loginFragment.getContext();
                    // The saved password is cleared only while the fragment has a context; the
                    // in-memory password and the form are reset either way.
                    if (context != null) {
                        LoginSessionManager.store.init(context);
                        LoginSessionManager.clearSavedPassword(loginFragment.getViewModel().loginInfo.getHostId(), loginFragment.getViewModel().loginInfo.getAccount());
                    }
                    loginFragment.getViewModel().loginInfo.setPassword("");
                    LoginFragmentBinding binding = loginFragment.binding;
                    // An unset binding ends the call with an exception after the password has
                    // already been cleared.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                        throw null;
                    }
                    binding.loginView.populateFields(loginFragment.getViewModel().loginInfo);
                }
                return;
            }
        }
    }

    @Override
    public void onVerifyCode(String verifyCode) {
        LoginFragment loginFragment = this.fragment;
        Dialog loadingDialog = loginFragment.dialog;
        // Only the message text changes here; the dialog is shown below only if it is not already
        // showing, so show() is not called twice.
        if (loadingDialog != null) {
            TextView textView = (TextView) loadingDialog.findViewById(R.id.dialog_progress_message);
            if (textView != null) {
                textView.setText(loginFragment.getString(R.string.LOGIN_PROGRESSING));
            }
        }
        Dialog dialog = loginFragment.dialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog = null;
            }
            if (dialog != null) {
                dialog.show();
            }
        }
        String str = verifyCode;
        // A null code is stored as an empty string; the code must be set before startLogin, which
        // receives the same login info object.
        if (verifyCode == null) {
            str = "";
        }
        loginFragment.getViewModel().loginInfo.setVerifyCode(str);
        loginFragment.startLogin(loginFragment.getViewModel().loginInfo);
    }
}
