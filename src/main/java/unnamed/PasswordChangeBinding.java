/*
 * Holds the views of the password change screen. inflate builds the layout with no parent, and the
 * private constructor then finds each field by id inside that root, so a binding can only be
 * obtained through inflate. Each lookup is a plain findViewById with no null check, so a view
 * absent from the layout leaves its field null rather than failing during inflate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velveza.aidata.plus.R;

/** View binding of lib_velveza_login_activity_password_change (the password screen). */
public final class PasswordChangeBinding {
    public final LinearLayout rootView;
    public final TextInputLayout newPasswordLayout;
    public final TextInputEditText newPassword;
    public final TextInputLayout confirmPasswordLayout;
    public final TextInputEditText confirmPassword;
    /**
     * The four rule check boxes are kept as separate fields, one per id, in the same order as the
     * lookups below.
     */
    public final CheckBox minLengthRule;
    public final CheckBox alphaNumericRule;
    public final CheckBox upperLowerRule;
    public final CheckBox specialCharRule;
    public final Button confirmButton;
    public final Button keepCurrentPasswordOption;

    private PasswordChangeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.newPasswordLayout = rootView.findViewById(R.id.lib_velveza_login_new_password_layout);
        this.newPassword = rootView.findViewById(R.id.lib_velveza_login_new_password);
        this.confirmPasswordLayout = rootView.findViewById(R.id.lib_velveza_login_confirm_password_layout);
        this.confirmPassword = rootView.findViewById(R.id.lib_velveza_login_confirm_password);
        this.minLengthRule = rootView.findViewById(R.id.lib_velveza_login_rule_min_length);
        this.alphaNumericRule = rootView.findViewById(R.id.lib_velveza_login_rule_alpha_numeric);
        this.upperLowerRule = rootView.findViewById(R.id.lib_velveza_login_rule_upper_lower);
        this.specialCharRule = rootView.findViewById(R.id.lib_velveza_login_rule_special_char);
        this.confirmButton = rootView.findViewById(R.id.lib_velveza_login_confirm_button);
        this.keepCurrentPasswordOption = rootView.findViewById(R.id.lib_velveza_login_keep_current_password);
    }

    public static PasswordChangeBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the caller must attach the returned root
        // itself.
        View root = inflater.inflate(R.layout.lib_velveza_login_activity_password_change, null, false);
        // The root is cast to LinearLayout, so the layout's top element must be one or this throws
        // ClassCastException.
        return new PasswordChangeBinding((LinearLayout) root);
    }

    /**
     * Returns the same root all fields were found in, the view the caller attaches.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
