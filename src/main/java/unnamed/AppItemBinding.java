/*
 * bind looks up the icon and label children once and keeps them in final fields, so adapters reach
 * them without searching the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;

/**
 * View binding of one app row in the share sheet (item_app): the app's icon and label.
 */
public final class AppItemBinding {
    public final View root;
    public final ImageView icon;
    public final TextView label;

    private AppItemBinding(View root, ImageView icon, TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    public static AppItemBinding bind(View root) {
        // id always holds the view being sought, so the error names the first one found missing.
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(root, id);
        if (icon != null) {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(root, id);
            if (label != null) {
                return new AppItemBinding(root, icon, label);
            }
        }
        // A layout lacking either child fails here with a clear message, not later with a null
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
