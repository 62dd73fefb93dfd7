/*
 * Inflates the edit-server layout, checks that its toolbar and server form are present, and keeps
 * them with the scrolling root for the edit screen to read.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.ui.view.LoginView;

/**
 * View binding of activity_edit_server: the scrolling root, its toolbar and the server form.
 */
public final class ActivityEditServerBinding {
    public final ScrollView root;
    public final Toolbar toolbar;
    public final LoginView serverView;

    public ActivityEditServerBinding(ScrollView root, Toolbar toolbar, LoginView serverView) {
        this.root = root;
        this.toolbar = toolbar;
        this.serverView = serverView;
    }

    public static ActivityEditServerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must set the root as the
        // screen's content itself.
        View view = inflater.inflate(R.layout.activity_edit_server, null, false);
        // id always holds the view being looked up, so the exception names the first one missing:
        // custom_toolbar when there is no toolbar, login_view when the toolbar is there but the
        // form is not.
        int id = R.id.custom_toolbar;
        Toolbar toolbar = (Toolbar) view.findViewById(id);
        if (toolbar != null) {
            id = R.id.login_view;
            LoginView loginView = (LoginView) view.findViewById(id);
            if (loginView != null) {
                // The root is cast to ScrollView, so the layout's root view must be one.
                return new ActivityEditServerBinding((ScrollView) view, toolbar, loginView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
