/*
 * Keeps the sheet's root, list and title together, so callers reach them without looking them up
 * again; the constructor only stores what it is given.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The relock delay sheet's binding (sheet_latency): its title and list. */
public final class NotificationRuleBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final TextView title;

    /**
     * No check is made here: a null argument stays null in its field.
     */
    public NotificationRuleBinding(LinearLayout root, RecyclerView recyclerView, TextView title) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.title = title;
    }
}
