package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.view.LoginView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Watches one field of the login form: once the user types into it, the field's "cannot be
 * empty" error goes away (the login click sets it again if the field is left empty). A host typed
 * other than the loaded login's is another box: the loaded login is dropped, so the login click
 * starts from a new entity (the older login form's host watcher does the same).
 */
public final class LoginTextWatcher implements TextWatcher {
    public final TextInputLayout layout;
    public final LoginView loginView;

    public LoginTextWatcher(TextInputLayout layout, LoginView loginView) {
        this.layout = layout;
        this.loginView = loginView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null && s.length() != 0) {
            this.layout.setError(null);
        }
        NasLoginInfoEntity loaded = this.loginView.loginEntity;
        if (this.layout == LoginView.viewBindingOf(this.loginView).hostLayout && loaded != null && !String.valueOf(s).equals(loaded.getHost())) {
            this.loginView.loginEntity = null;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
