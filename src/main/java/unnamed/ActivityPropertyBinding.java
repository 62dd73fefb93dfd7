/*
 * Inflates activity_property and keeps its toolbar and property list, which the private
 * constructor finds once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;

/** View binding of activity_property (the views ShareFolderPropertyActivity reads). */
public final class ActivityPropertyBinding {
    public final View root;
    public final Toolbar toolbar;
    public final RecyclerView recyclerviewProperty;

    private ActivityPropertyBinding(View root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.recyclerviewProperty = root.findViewById(R.id.recyclerview_property);
    }

    public View getRoot() {
        return root;
    }

    /**
     * The root comes back unattached, since no parent is given; the lookups are unchecked, so a
     * missing id leaves null.
     */
    public static ActivityPropertyBinding inflate(LayoutInflater inflater) {
        return new ActivityPropertyBinding(inflater.inflate(R.layout.activity_property, null, false));
    }
}
