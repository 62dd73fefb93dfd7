/*
 * Inflates activity_share_link_create and keeps its views as fields. The constructor finds each
 * view by id once, so callers read fields instead of searching the view tree. inflate is the only
 * way to build one, since the constructor is private.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.velveza.aidata.plus.R;

/**
 * View binding of activity_share_link_create (the share-link create screen). ShareLinkSwitchListener
 * reads the expiry date row as thumbnailLayout, the password field as icon and its layout as
 * selectCheckBox.
 */
public final class ShareLinkCreateBinding {
    /**
     * The layout's top view is cast here, so the cast throws ClassCastException if the layout's
     * root is not a LinearLayout.
     */
    public final LinearLayout root;
    public final ToolbarBinding toolbarLayout;
    public final SwitchCompat dateSwitch;
    public final View thumbnailLayout;
    public final TextView dateText;
    public final SwitchCompat passwordSwitch;
    public final View selectCheckBox;
    public final View icon;
    public final BottomConfirmBinding confirmLayout;

    private ShareLinkCreateBinding(View root) {
        this.root = (LinearLayout) root;
        this.toolbarLayout = ToolbarBinding.bind(root.findViewById(R.id.toolbar_layout));
        this.dateSwitch = root.findViewById(R.id.date_switch);
        this.thumbnailLayout = root.findViewById(R.id.date_layout);
        this.dateText = root.findViewById(R.id.date_text);
        this.passwordSwitch = root.findViewById(R.id.password_switch);
        this.selectCheckBox = root.findViewById(R.id.password_layout);
        this.icon = root.findViewById(R.id.password_edit);
        this.confirmLayout = BottomConfirmBinding.bind(root.findViewById(R.id.confirm_layout));
    }

    public static ShareLinkCreateBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add root to its window or
        // view itself.
        return new ShareLinkCreateBinding(inflater.inflate(R.layout.activity_share_link_create, null, false));
    }
}
