/*
 * Wraps an already inflated view: the view itself becomes the root, and its list child is looked
 * up by id.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;

/** The notification rule sheet's binding (sheet_notification_rule): its list. */
public final class SheetNotificationRuleBinding {
    public final LinearLayout root;
    public final RecyclerView ruleRecyclerView;

    private SheetNotificationRuleBinding(LinearLayout root, RecyclerView ruleRecyclerView) {
        this.root = root;
        this.ruleRecyclerView = ruleRecyclerView;
    }

    /**
     * The cast throws if the view is not a LinearLayout, while an absent list id leaves the field
     * null rather than failing.
     */
    public static SheetNotificationRuleBinding bind(View view) {
        return new SheetNotificationRuleBinding((LinearLayout) view, view.findViewById(R.id.rule_recyclerView));
    }
}
