package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.libraryasustorlogin.ui.view.LoginView;

/**
 * View binding of fragment_login (written by hand): the root and its login form.
 */
public final class LoginFragmentBinding {
    public final ConstraintLayout root;
    public final LoginView loginView;

    public LoginFragmentBinding(ConstraintLayout root, LoginView loginView) {
        this.root = root;
        this.loginView = loginView;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
