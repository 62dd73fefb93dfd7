/*
 * Routes each ActionResult emitted by a flow to one of seven handlers on the password-change
 * screen, chosen by caseIndex. Handlers update the rule checklist, field errors, the confirm
 * button and dialogs through the activity's binding and view model, and may call its handleResult
 * or hideLoading. emit never suspends and returns the Unit instance. Case 0 ignores anything but a
 * true success. In every other case, a result that is neither ActionSuccess nor ErrorResult2
 * throws NoWhenBranchMatchedException.
 */
package unnamed;

import android.widget.TextView;

import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class PasswordChangeObserver implements FlowCollector {
    /**
     * Fixed per instance; 0 to 5 pick their own case, and every other value, negative included,
     * goes to the default branch.
     */
    public final int caseIndex;
    public final PasswordChangeActivity activity;

    public PasswordChangeObserver(PasswordChangeActivity passwordChangeActivity, int i) {
        this.caseIndex = i;
        this.activity = passwordChangeActivity;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object switchResult, Continuation continuation) {
        PasswordChangeActivity passwordChangeActivity = this.activity;
        UnitValue unitValue = UnitValue.INSTANCE;
        String str = "";
        switch (this.caseIndex) {
            case 0:
                ActionResult apiResponse = (ActionResult) switchResult;
                // Only a success whose data is Boolean true calls handleResult with code 9238 and
                // an empty message; false, errors and other results change nothing.
                if ((apiResponse instanceof ActionSuccess) && ((Boolean) ((ActionSuccess) apiResponse).data).booleanValue()) {
                    PasswordChangeActivity.handleResult(passwordChangeActivity, 9238, "");
                    return unitValue;
                }
                return unitValue;
            case 1:
                ActionResult apiResponse2 = (ActionResult) switchResult;
                if (apiResponse2 instanceof ActionSuccess) {
                    ArrayList list = (ArrayList) ((ActionSuccess) apiResponse2).data;
                    int z2 = PasswordChangeActivity.MODE;
                    // With a non-empty password, each rule is checked when its code is absent from
                    // the returned list. For the list [9231], the minimum-length rule is unchecked
                    // and the other three are checked. An empty password unchecks all four.
                    if (passwordChangeActivity.getViewModel().password.length() > 0) {
                        passwordChangeActivity.getBinding().minLengthRule.setChecked(!list.contains(new Integer(9231)));
                        passwordChangeActivity.getBinding().alphaNumericRule.setChecked(!list.contains(new Integer(9234)));
                        passwordChangeActivity.getBinding().upperLowerRule.setChecked(!list.contains(new Integer(9235)));
                        passwordChangeActivity.getBinding().specialCharRule.setChecked(!list.contains(new Integer(9236)));
                    } else {
                        passwordChangeActivity.getBinding().minLengthRule.setChecked(false);
                        passwordChangeActivity.getBinding().alphaNumericRule.setChecked(false);
                        passwordChangeActivity.getBinding().upperLowerRule.setChecked(false);
                        passwordChangeActivity.getBinding().specialCharRule.setChecked(false);
                    }
                } else if (apiResponse2 instanceof ErrorResult2) {
                    int z3 = PasswordChangeActivity.MODE;
                    // On error the four rule rows are hidden (8 is GONE) rather than unchecked.
                    passwordChangeActivity.getBinding().minLengthRule.setVisibility(8);
                    passwordChangeActivity.getBinding().alphaNumericRule.setVisibility(8);
                    passwordChangeActivity.getBinding().upperLowerRule.setVisibility(8);
                    passwordChangeActivity.getBinding().specialCharRule.setVisibility(8);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return unitValue;
            case 2:
                ActionResult apiResponse3 = (ActionResult) switchResult;
                // The loading indicator is hidden first, whatever the outcome.
                PasswordChangeActivity.hideLoading(passwordChangeActivity);
                if (apiResponse3 instanceof ActionSuccess) {
                    AdvancedPasswordSettings advancedPasswordSettings = passwordChangeActivity.getViewModel().passwordSettings;
                    TextView textView = passwordChangeActivity.getBinding().minLengthRule;
                    int i2 = StringRes.lib_velveza_login_label_min_length;
                    Object[] objArr = new Object[1];
                    objArr[0] = advancedPasswordSettings.getPwdMinSize();
                    // The minimum-length label is formatted with the minimum size from the loaded
                    // settings.
                    textView.setText(passwordChangeActivity.getString(i2, objArr));
                    // The keep-current option shows when the settings allow it or when
                    // LoginHolder.requestCode equals 56212; each rule row shows only if its own
                    // setting is on.
                    passwordChangeActivity.getBinding().keepCurrentPasswordOption.setVisibility((passwordChangeActivity.getViewModel().passwordSettings.isKeepCurrentPwd() || LoginHolder.requestCode == 56212) ? 0 : 8);
                    passwordChangeActivity.getBinding().alphaNumericRule.setVisibility(advancedPasswordSettings.isAlphaNumeric() ? 0 : 8);
                    passwordChangeActivity.getBinding().upperLowerRule.setVisibility(advancedPasswordSettings.isUpperLower() ? 0 : 8);
                    passwordChangeActivity.getBinding().specialCharRule.setVisibility(advancedPasswordSettings.isSpecialChar() ? 0 : 8);
                } else {
                    if (!(apiResponse3 instanceof ErrorResult2)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Without settings none of the rule rows is shown.
                    passwordChangeActivity.getBinding().minLengthRule.setVisibility(8);
                    passwordChangeActivity.getBinding().alphaNumericRule.setVisibility(8);
                    passwordChangeActivity.getBinding().upperLowerRule.setVisibility(8);
                    passwordChangeActivity.getBinding().specialCharRule.setVisibility(8);
                }
                return unitValue;
            case 3:
                ActionResult apiResponse4 = (ActionResult) switchResult;
                if (apiResponse4 instanceof ActionSuccess) {
                    int z4 = PasswordChangeActivity.MODE;
                    passwordChangeActivity.getBinding().newPasswordLayout.setError(null);
                } else {
                    if (!(apiResponse4 instanceof ErrorResult2)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    int z5 = PasswordChangeActivity.MODE;
                    TextInputLayout textInputLayout = passwordChangeActivity.getBinding().newPasswordLayout;
                    int i3 = ((ErrorResult2) apiResponse4).code;
                    // Codes 9228, 9237 and 9230 through 9233 show the message
                    // AppUtils.getErrorMessage gives for that code; any other code clears the
                    // error. Example: code 9234 fails both checks, hits the default branch and
                    // clears the error.
                    if (i3 != 9228 && i3 != 9237) {
                        switch (i3) {
                            case 9230:
                            case 9231:
                            case 9232:
                            case 9233:
                                break;
                            default:
                                textInputLayout.setError(null);
                                return unitValue;
                        }
                    }
                    textInputLayout.setError(AppUtils.getErrorMessage(passwordChangeActivity, i3));
                }
                return unitValue;
            case 4:
                ActionResult apiResponse5 = (ActionResult) switchResult;
                if (apiResponse5 instanceof ActionSuccess) {
                    int z6 = PasswordChangeActivity.MODE;
                    passwordChangeActivity.getBinding().confirmPasswordLayout.setError(null);
                } else {
                    if (!(apiResponse5 instanceof ErrorResult2)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    int z7 = PasswordChangeActivity.MODE;
                    // Unlike case 3, every error code puts its message on the confirm field.
                    passwordChangeActivity.getBinding().confirmPasswordLayout.setError(AppUtils.getErrorMessage(passwordChangeActivity, ((ErrorResult2) apiResponse5).code));
                }
                return unitValue;
            case 5:
                ActionResult apiResponse6 = (ActionResult) switchResult;
                if (apiResponse6 instanceof ActionSuccess) {
                    int z8 = PasswordChangeActivity.MODE;
                    // The button's enabled state equals the Boolean in the success data; an error
                    // always disables it.
                    passwordChangeActivity.getBinding().confirmButton.setEnabled(((Boolean) ((ActionSuccess) apiResponse6).data).booleanValue());
                } else {
                    if (!(apiResponse6 instanceof ErrorResult2)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    int z9 = PasswordChangeActivity.MODE;
                    passwordChangeActivity.getBinding().confirmButton.setEnabled(false);
                }
                return unitValue;
            default:
                ActionResult apiResponse7 = (ActionResult) switchResult;
                if (apiResponse7 instanceof ActionSuccess) {
                    // A false success does nothing, so the loading indicator is not hidden here.
                    if (((Boolean) ((ActionSuccess) apiResponse7).data).booleanValue()) {
                        PasswordChangeActivity.hideLoading(passwordChangeActivity);
                        // The dialog button reads the ok text when LoginHolder.currentLogin is
                        // set, otherwise the back-to-login text; PasswordChangeDialogListener
                        // receives the dialog's callback.
                        String string = LoginHolder.currentLogin != null ? passwordChangeActivity.getString(StringRes.ok) : passwordChangeActivity.getString(StringRes.lib_velveza_login_msg_go_back_to_login_view);
                        DialogUtils.showMessageDialog(passwordChangeActivity, "", passwordChangeActivity.getString(StringRes.lib_velveza_login_msg_keep_old_password), string, new PasswordChangeDialogListener(passwordChangeActivity, 1));
                    }
                } else {
                    if (!(apiResponse7 instanceof ErrorResult2)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    PasswordChangeActivity.hideLoading(passwordChangeActivity);
                    ErrorResult2 apiError3 = (ErrorResult2) apiResponse7;
                    int i5 = apiError3.code;
                    String str2 = apiError3.message;
                    // Codes 5401 and 50132 only show an error dialog. For every other code, a
                    // SessionTask is first launched on the IO dispatcher in the view model's scope
                    // when a login is current; then the code and message go to handleResult.
                    if (i5 != 5401 && i5 != 50132) {
                        if (LoginHolder.currentLogin != null) {
                            ViewModelScope coroutineScope = ViewModelScopes.get(passwordChangeActivity.getViewModel());
                            DispatcherType defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
                            // The launch is not awaited; handleResult runs straight after while
                            // the task continues in the background.
                            CoroutineLauncher.launch(coroutineScope, CoroutineDispatchers.io, null, new SessionTask(2, null, 3), 2);
                        }
                        // A null message becomes the empty string before it is passed on.
                        if (str2 != null) {
                            str = str2;
                        }
                        PasswordChangeActivity.handleResult(passwordChangeActivity, i5, str);
                    } else {
                        if (str2 != null) {
                            str = str2;
                        }
                        AppUtils.showErrorDialog(passwordChangeActivity, i5, str, null, 24);
                    }
                }
                return unitValue;
        }
    }
}
