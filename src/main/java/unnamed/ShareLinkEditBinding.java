/*
 * Inflates activity_share_link_edit and keeps a field for each view the edit screen uses. These
 * are the spinner, the link text with its copy and share buttons, the custom date switch and row,
 * the password switch and input, and the bottom confirm bar. Each view is looked up once in the
 * constructor, so the fields never change for the binding's life.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velveza.aidata.plus.R;

/** View binding of activity_share_link_edit (ShareLinkEditActivity). */
public final class ShareLinkEditBinding {
    public final LinearLayout root;
    public final ToolbarBinding toolbarLayout;
    public final LinearLayout spinnerContainer;
    public final Spinner spinner;
    public final EditText linkText;
    public final View copyButton;
    public final View shareButton;
    public final SwitchCompat customDateSwitch;
    public final LinearLayout customDateLayout;
    public final TextView dateText;
    public final SwitchCompat passwordSwitch;
    public final TextInputLayout inputLayout;
    public final TextInputEditText inputEdit;
    public final BottomConfirmBinding confirmLayout;

    private ShareLinkEditBinding(View root) {
        // The cast throws ClassCastException unless the layout's top view is a LinearLayout.
        this.root = (LinearLayout) root;
        // The toolbar and the confirm bar are wrapped in their own bindings, built from their
        // container views.
        this.toolbarLayout = ToolbarBinding.bind(root.findViewById(R.id.toolbar_layout));
        this.spinnerContainer = root.findViewById(R.id.spinner_container);
        this.spinner = root.findViewById(R.id.spinner);
        this.linkText = root.findViewById(R.id.link_text);
        this.copyButton = root.findViewById(R.id.copy_button);
        this.shareButton = root.findViewById(R.id.share_button);
        this.customDateSwitch = root.findViewById(R.id.custom_date_switch);
        this.customDateLayout = root.findViewById(R.id.custom_date_layout);
        this.dateText = root.findViewById(R.id.date_text);
        this.passwordSwitch = root.findViewById(R.id.password_switch);
        this.inputLayout = root.findViewById(R.id.input_layout);
        this.inputEdit = root.findViewById(R.id.input_edit);
        this.confirmLayout = BottomConfirmBinding.bind(root.findViewById(R.id.confirm_layout));
    }

    public static ShareLinkEditBinding inflate(LayoutInflater inflater) {
        // With no parent passed, the root's layout params from the XML are not applied, and
        // nothing is attached until the caller places root.
        return new ShareLinkEditBinding(inflater.inflate(R.layout.activity_share_link_edit, null, false));
    }
}
