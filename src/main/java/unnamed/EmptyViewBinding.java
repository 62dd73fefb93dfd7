package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;

/**
 * View binding of view_empty_list, a list's empty-state message: the root (shown when the list is
 * empty) and its message text.
 */
public final class EmptyViewBinding {
    public final ConstraintLayout root;
    public final TextView messageView;

    public EmptyViewBinding(ConstraintLayout root, TextView messageView) {
        this.root = root;
        this.messageView = messageView;
    }

    public static EmptyViewBinding bind(View root) {
        int id = R.id.message_view;
        TextView messageView = ViewBindings.findChildViewById(root, id);
        if (messageView != null) {
            return new EmptyViewBinding((ConstraintLayout) root, messageView);
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
