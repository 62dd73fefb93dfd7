/*
 * Holds the five views of a location row. bind looks up each child by id, and the private
 * constructor makes bind the only way to get a binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aidata.plus.R;

/**
 * View binding of the image information page's location row (item_information_location): its icon,
 * title, subtitle and action icon.
 */
public final class InfoItemBinding {
    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView actionIcon;

    private InfoItemBinding(ConstraintLayout container, ImageView icon, TextView title, TextView subtitle, ImageView actionIcon) {
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.actionIcon = actionIcon;
    }

    public static InfoItemBinding bind(View view) {
        // The view passed in must itself be the ConstraintLayout root, or the cast fails. A child
        // id missing from the layout leaves that field null rather than failing here.
        return new InfoItemBinding((ConstraintLayout) view, view.findViewById(R.id.icon), view.findViewById(R.id.title),
                view.findViewById(R.id.subtitle), view.findViewById(R.id.action_icon));
    }
}
