/*
 * Inflates activity_search with no parent, then passes the root and three views found by id to the
 * private constructor, which only stores them; inflate is the only way to build one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.velveza.aidata.plus.R;

/** The search screens' binding (activity_search): the two toolbars and the search box. */
public final class ActivitySearchBinding {
    public final LinearLayout root;
    public final Toolbar normalToolbar;
    public final Toolbar selectToolbar;
    public final EditText searchInput;

    private ActivitySearchBinding(LinearLayout root, Toolbar normalToolbar, Toolbar selectToolbar, EditText searchInput) {
        this.root = root;
        this.normalToolbar = normalToolbar;
        this.selectToolbar = selectToolbar;
        this.searchInput = searchInput;
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_search, null, false);
        // The root must be a LinearLayout, as it is cast here; the three lookups pass unchecked,
        // so a missing id gives a null field rather than an error.
        return new ActivitySearchBinding((LinearLayout) root, root.findViewById(R.id.normal_toolbar),
                root.findViewById(R.id.select_toolbar), root.findViewById(R.id.search_input));
    }
}
