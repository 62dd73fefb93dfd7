/*
 * Text watcher for PasswordChangeActivity that copies typed text into its PasswordViewModel. Kind
 * 0 handles the password field and any other kind the confirmation field. Only onTextChanged acts:
 * both branches revalidate and may launch a ClearPasswordAction on MainDispatcher in the view
 * model's scope.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import kotlinx.coroutines.CoroutineDispatcher;

import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity;

public final class PasswordChangeWatcher implements TextWatcher {
    public final int kind;
    public final PasswordChangeActivity activity;

    public PasswordChangeWatcher(PasswordChangeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private final void afterFirstTextChanged(Editable s) {
    }

    private final void afterSecondTextChanged(Editable s) {
    }

    private final void beforeFirstTextChanged(int start, int count, int after, CharSequence s) {
    }

    private final void beforeSecondTextChanged(int start, int count, int after, CharSequence s) {
    }

    /**
     * Neither this nor beforeTextChanged reacts for any kind; all the work happens in
     * onTextChanged.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                PasswordChangeActivity passwordChangeActivity = this.activity;
                int code = PasswordChangeActivity.MODE;
                // String.valueOf turns a null sequence into the text "null" rather than failing.
                passwordChangeActivity.getViewModel().password = String.valueOf(s);
                this.activity.getViewModel().validate();
                // The action is launched only once a confirmation has been typed; with an empty
                // confirmation only validation runs.
                if (!(this.activity.getViewModel().confirmPassword.length() > 0)) {
                    return;
                }
                PasswordViewModel passwordViewModel = this.activity.getViewModel();
                CoroutineDispatcher dispatcher = CoroutineDispatchers.DEFAULT;
                CoroutineBuildersKt.launch(ViewModelScopes.of(passwordViewModel), MainDispatcher.INSTANCE, null, new ClearPasswordAction(passwordViewModel, null, 11), 2);
                return;
            default:
                PasswordChangeActivity passwordChangeActivity2 = this.activity;
                int confirmCode = PasswordChangeActivity.MODE;
                passwordChangeActivity2.getViewModel().confirmPassword = String.valueOf(s);
                PasswordViewModel confirmViewModel = this.activity.getViewModel();
                CoroutineDispatcher confirmDispatcher = CoroutineDispatchers.DEFAULT;
                // Unlike the password branch, this branch launches the action on every change and
                // before validate runs.
                CoroutineBuildersKt.launch(ViewModelScopes.of(confirmViewModel), MainDispatcher.INSTANCE, null, new ClearPasswordAction(confirmViewModel, null, 11), 2);
                this.activity.getViewModel().validate();
                return;
        }
    }
}
