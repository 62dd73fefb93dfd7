package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;

/**
 * View binding of layout_bottom_confirm, a screen's bottom confirm bar (the pickers, the backup
 * path manager): the bar itself (container) and its one button.
 */
public final class BottomConfirmBinding {
    public final LinearLayout container;
    public final TextView confirmButton;

    public BottomConfirmBinding(LinearLayout container, TextView confirmButton) {
        this.container = container;
        this.confirmButton = confirmButton;
    }

    /** The bar itself, as view bindings name their root. */
    public LinearLayout getRoot() {
        return container;
    }

    public static BottomConfirmBinding bind(View root) {
        TextView confirmButton = ViewBindings.findChildViewById(root, R.id.select_confirm);
        if (confirmButton != null) {
            return new BottomConfirmBinding((LinearLayout) root, confirmButton);
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.select_confirm));
    }
}
