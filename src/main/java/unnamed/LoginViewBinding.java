/*
 * Collects the login form's views once, right after inflation, into final fields that LoginView
 * reads. inflate attaches view_login_form to the given parent and then runs every lookup from that
 * parent, and the nested Header repeats the pattern inside the header row. Each field holds
 * whatever findViewById returned at construction, so the binding must be created after the layout
 * is in place.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aidata.plus.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of view_login_form (written by hand), the form a LoginView holds: its header and
 * the fields and buttons the view reads.
 */
public final class LoginViewBinding {
    /**
     * Built from the login_header view, and its own constructor looks up the icon, title and
     * action inside that row.
     */
    public final Header header;
    public final View scanButton;
    public final View helpButton;
    public final ImageView toggleAdvanced;
    public final SwitchMaterial httpsSwitch;
    public final View loginButton;
    /**
     * LoginTextWatcher compares its layout to this field by identity to tell the host watcher
     * apart, so it must be the same instance that watcher was given.
     */
    public final TextInputLayout hostLayout;
    public final TextInputLayout accountLayout;
    public final TextInputLayout pwdLayout;
    public final TextInputLayout portLayout;
    public final TextInputEditText hostInput;
    public final TextInputEditText accountInput;
    public final TextInputEditText pwdInput;
    public final TextInputEditText portInput;
    public final TextInputEditText descriptionInput;
    public final View advancedLayout;
    public final View advancedDetailLayout;

    /** The header row: its root, icon, title and action button. */
    public static final class Header {
        public final ConstraintLayout root;
        public final ImageView icon;
        public final TextView title;
        public final ImageView action;

        /**
         * Lookups start at root, so only views inside the header row can match these ids.
         */
        public Header(ConstraintLayout root) {
            this.root = root;
            this.icon = root.findViewById(R.id.login_header_icon);
            this.title = root.findViewById(R.id.login_header_title);
            this.action = root.findViewById(R.id.login_header_action);
        }
    }

    /**
     * Private, so inflate is the only way in, which ensures the layout is attached before any
     * lookup runs.
     */
    private LoginViewBinding(View root) {
        // If login_header is absent, findViewById yields null and the Header constructor throws
        // NullPointerException on its first lookup.
        this.header = new Header(root.findViewById(R.id.login_header));
        this.scanButton = root.findViewById(R.id.login_scan_button);
        this.helpButton = root.findViewById(R.id.login_help_button);
        this.toggleAdvanced = root.findViewById(R.id.login_toggle_advanced);
        this.httpsSwitch = root.findViewById(R.id.login_https_switch);
        this.loginButton = root.findViewById(R.id.login_button);
        this.hostLayout = root.findViewById(R.id.login_host_layout);
        this.accountLayout = root.findViewById(R.id.login_account_layout);
        this.pwdLayout = root.findViewById(R.id.login_pwd_layout);
        this.portLayout = root.findViewById(R.id.login_port_layout);
        this.hostInput = root.findViewById(R.id.login_host_input);
        this.accountInput = root.findViewById(R.id.login_account_input);
        this.pwdInput = root.findViewById(R.id.login_pwd_input);
        this.portInput = root.findViewById(R.id.login_port_input);
        this.descriptionInput = root.findViewById(R.id.login_description_input);
        this.advancedLayout = root.findViewById(R.id.login_advanced_layout);
        this.advancedDetailLayout = root.findViewById(R.id.login_advanced_detail_layout);
    }

    /** Inflates the form into parent (a merge layout: its views become parent's children). */
    public static LoginViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is true, so the form's views become children of parent and the inflate
        // return value is not needed for the lookups.
        inflater.inflate(R.layout.view_login_form, parent, true);
        return new LoginViewBinding(parent);
    }
}
