/*
 * Coroutine body that runs after a login attempt fails. It first closes the fragment's loading
 * dialog and the host activity's progress indicator, then picks a dialog by error code. Code 5034
 * opens a verification-code prompt. Codes 5620, 5621, 56210 and 56212 share a password-expired
 * branch with three message variants, and 56211 asks the user to set a new password. The default
 * case shows a failure dialog with an edit action. create copies the captured fragment and event
 * into a fresh instance, and combine builds one and runs it at once.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.share.ShareReceiverActivity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;
import com.velveza.libraryasustorlogin.login.LoginErrorHandleHelper;
import com.velveza.libraryasustorlogin.utilities.UtilTwoStepAuth;

import kotlin.coroutines.Continuation;

public final class LoginFailedDialogCoroutine extends SuspendLambda implements Combiner {
    public final ShareLoginFragment $fragment;
    public final LoginStatusEvent.LoginFailed $loginFailed;

    public LoginFailedDialogCoroutine(ShareLoginFragment shareLoginFragment, LoginStatusEvent.LoginFailed loginFailed, Continuation continuation) {
        // Arity 2 matches combine's two arguments, an input value and a continuation.
        super(2, continuation);
        this.$fragment = shareLoginFragment;
        this.$loginFailed = loginFailed;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginFailedDialogCoroutine(this.$fragment, this.$loginFailed, continuation);
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        // The first argument reaches create, which ignores it. The body runs immediately on a unit
        // input and has no suspension points, so returning unit afterwards means the work is done.
        LoginFailedDialogCoroutine loginFailedDialogCoroutine = (LoginFailedDialogCoroutine) create(obj, (Continuation) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        loginFailedDialogCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure; otherwise the input is not used.
        kotlin.ResultKt.throwOnFailure(obj);
        ShareLoginFragment shareLoginFragment = this.$fragment;
        Dialog dialog = shareLoginFragment.loginDialog;
        // The dialog is dismissed only while it is showing; the field is read again and
        // null-checked before the dismiss call.
        if (dialog != null && dialog.isShowing()) {
            LoadingDialog loadingDialog = shareLoginFragment.loginDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
        ShareLoginCallback callback = shareLoginFragment.adapter;
        // The adapter is optional; when it is present, its activity's progress indicator is hidden
        // before any dialog opens.
        if (callback != null) {
            BaseActivity baseActivity = callback.activity;
            int i = ShareReceiverActivity.DEFAULT_MODE;
            baseActivity.hideProgress();
        }
        LoginStatusEvent.LoginFailed loginFailed = this.$loginFailed;
        int errorCode = loginFailed.getErrorCode();
        // Each handled case breaks out of this labeled block, so control ends at the unit return
        // whichever dialog was shown or skipped.
        dialogs:
        {
            if (errorCode != 5034) {
                if (errorCode != 9224) {
                    // 5620 and 5621 bypass the switch and go straight to the password-expired
                    // branch below.
                    if (errorCode != 5620 && errorCode != 5621) {
                        switch (errorCode) {
                            // These break only the switch, not the labeled block, so they fall
                            // through into the same password-expired branch as 5620 and 5621.
                            case 56210:
                            case 56212:
                                break;
                            case 56211:
                                // Nothing is shown when the fragment has no activity. The confirm
                                // listener gets variant 1 of LoginFailureClickListener.
                                FragmentActivity fragmentActivity = shareLoginFragment.getActivity();
                                if (fragmentActivity != null) {
                                    DialogUtils.showConfirmDialog(fragmentActivity, null, false, shareLoginFragment.getString(R.string.lib_velveza_login_msg_first_login_please_set_new_password), shareLoginFragment.getString(R.string.cancel), shareLoginFragment.getString(R.string.lib_velveza_login_label_change_passsword), new DialogClickListener2(23), new LoginFailureClickListener(loginFailed, shareLoginFragment, fragmentActivity, 1));
                                }
                                break dialogs;
                            default:
                                // Default case. Without login info, a plain confirm dialog built
                                // from the code alone is shown. With login info, a titled dialog
                                // with an Edit action opens only under the checks below; otherwise
                                // nothing is shown.
                                int failedErrorCode = loginFailed.getErrorCode();
                                NasLoginInfoEntity loginInfoEntity = loginFailed.getLoginInfoEntity();
                                Activity activity = shareLoginFragment.getActivity();
                                if (activity == null) {
                                    break dialogs;
                                }
                                if (loginInfoEntity == null) {
                                    shareLoginFragment.showConfirmDialog(failedErrorCode, null, null);
                                    break dialogs;
                                }
                                // The dialog opens only while the activity is live and the
                                // fragment is added, since a fragment's getString needs it
                                // attached.
                                if (!activity.isFinishing() && !activity.isDestroyed() && shareLoginFragment.isAdded()) {
                                    String errorMessage = LoginErrorHandleHelper.getErrorMessage(activity, failedErrorCode);
                                    String failedTitle = shareLoginFragment.getString(R.string.login_title_login_failed);
                                    Intrinsics.checkNotNullExpressionValue(failedTitle, "getString(...)");
                                    // The title and the message below are both formatted with the
                                    // login info, so the dialog names the server the login was
                                    // for.
                                    String title = LoginTextFormatter.formatTitle(loginInfoEntity, failedTitle);
                                    Intrinsics.checkNotNull(errorMessage);
                                    DialogUtils.showActionDialog(activity, title, LoginTextFormatter.formatMessage(loginInfoEntity, errorMessage), shareLoginFragment.getString(R.string.edit), new PasswordEditAction(shareLoginFragment, loginInfoEntity, 1));
                                }
                                break dialogs;
                        }
                    }
                    // Password-expired branch for 5620, 5621, 56210 and 56212. Nothing is shown
                    // when there is no activity or no login info.
                    FragmentActivity expiredActivity = shareLoginFragment.getActivity();
                    if (expiredActivity != null) {
                        NasLoginInfoEntity expiredLoginInfo = loginFailed.getLoginInfoEntity();
                        if (expiredLoginInfo != null) {
                            String failedTitle2 = shareLoginFragment.getString(R.string.login_title_login_failed);
                            Intrinsics.checkNotNullExpressionValue(failedTitle2, "getString(...)");
                            String title2 = LoginTextFormatter.formatTitle(expiredLoginInfo, failedTitle2);
                            int errorCode2 = loginFailed.getErrorCode();
                            // Variant choice: 5620 shows a message-only dialog with the
                            // console-administrator text. 56210 shows the proceed-in-adm text with
                            // listener variant 2. 5621 and 56212 show the proceed-update text with
                            // listener variant 0.
                            if (errorCode2 != 5620) {
                                if (errorCode2 != 56210) {
                                    String proceedUpdate = shareLoginFragment.getString(R.string.lib_velveza_login_error_password_expired_proceed_update);
                                    Intrinsics.checkNotNullExpressionValue(proceedUpdate, "getString(...)");
                                    DialogUtils.showConfirmDialog(expiredActivity, title2, false, LoginTextFormatter.formatMessage(expiredLoginInfo, proceedUpdate), shareLoginFragment.getString(R.string.cancel), shareLoginFragment.getString(R.string.lib_velveza_login_label_change_passsword), new DialogClickListener2(21), new LoginFailureClickListener(loginFailed, shareLoginFragment, expiredActivity, 0));
                                } else {
                                    String proceedInAdm = shareLoginFragment.getString(R.string.lib_velveza_login_error_password_expired_proceed_in_adm);
                                    Intrinsics.checkNotNullExpressionValue(proceedInAdm, "getString(...)");
                                    DialogUtils.showConfirmDialog(expiredActivity, title2, false, LoginTextFormatter.formatMessage(expiredLoginInfo, proceedInAdm), shareLoginFragment.getString(R.string.cancel), shareLoginFragment.getString(R.string.lib_velveza_login_label_change_passsword), new DialogClickListener2(25), new LoginFailureClickListener(loginFailed, shareLoginFragment, expiredActivity, 2));
                                }
                            } else {
                                String consoleAdministrator = shareLoginFragment.getString(R.string.lib_velveza_login_error_password_expired_console_administrator);
                                Intrinsics.checkNotNullExpressionValue(consoleAdministrator, "getString(...)");
                                DialogUtils.showMessageDialog(expiredActivity, title2, LoginTextFormatter.formatMessage(expiredLoginInfo, consoleAdministrator), new DialogClickListener2(24));
                            }
                        }
                    }
                } else {
                    // The untrusted-certificate dialog waits for its classes
                    // (LoginFailedDialogCoroutinePendingCases).
                    throw new IllegalStateException("login error 9224 waits for CertificateDialogUtil and IndexedAction 27/28");
                }
            } else {
                // The login info may be null here and is handed as is to the verification-code
                // listener.
                NasLoginInfoEntity loginInfoEntity3 = loginFailed.getLoginInfoEntity();
                UtilTwoStepAuth promptDialog = new UtilTwoStepAuth();
                promptDialog.setOnVerifyCodeEnterListener(new MultiActionListener(19, loginInfoEntity3, shareLoginFragment));
                FragmentActivity promptActivity = shareLoginFragment.getActivity();
                if (promptActivity != null) {
                    // isLoading is set only when the prompt can actually be shown, and it is set
                    // before the dialog opens.
                    shareLoginFragment.isLoading = true;
                    promptDialog.showVerifyDialog(promptActivity);
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
