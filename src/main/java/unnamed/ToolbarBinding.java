/*
 * Binds an inflated layout's root to its toolbar child. bind looks up R.id.toolbar below the root
 * and wraps both views in a ToolbarBinding.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;

/**
 * View binding of include_toolbar, a screen's included toolbar (the pickers): its root and the
 * toolbar.
 */
public final class ToolbarBinding {
    public final View root;
    public final Toolbar toolbar;

    public ToolbarBinding(View root, Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    public static ToolbarBinding bind(View root) {
        Toolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
        if (toolbar != null) {
            return new ToolbarBinding(root, toolbar);
        }
        // A missing toolbar throws a NullPointerException naming the resource rather than
        // returning null, so a returned binding always has a toolbar.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.toolbar));
    }
}
