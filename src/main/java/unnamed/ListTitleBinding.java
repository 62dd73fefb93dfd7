/*
 * Holds the root ConstraintLayout and title TextView of a row that is already inflated; bind looks
 * the text view up once and fails at once if the layout lacks it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;

/**
 * View binding of item_list_title, a title row of the share-folder index: its text.
 */
public final class ListTitleBinding {
    public final ConstraintLayout root;
    public final TextView titleText;

    public ListTitleBinding(ConstraintLayout root, TextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    public static ListTitleBinding bind(View root) {
        int id = R.id.title_text;
        TextView titleText = ViewBindings.findChildViewById(root, id);
        if (titleText != null) {
            // The root is cast without a check, so a row whose root is not a ConstraintLayout
            // throws ClassCastException here.
            return new ListTitleBinding((ConstraintLayout) root, titleText);
        }
        // The message names the missing id's resource.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
