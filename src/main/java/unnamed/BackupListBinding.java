/*
 * Inflates the backup list layout with no parent and looks up its toolbar, pull-to-refresh layout
 * and list by id once, in the private constructor, so callers reach the views through final
 * fields. The static inflate is the only way to build one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velveza.aidata.plus.R;

/**
 * View binding of activity_backup_record_list (the file backup's records and failed files
 * screens): toolbar, the pull-to-refresh layout and its list.
 */
public final class BackupListBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final SwipeRefreshLayout swipeRefresh;
    public final ListView list;

    private BackupListBinding(LinearLayout root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.backup_list_toolbar);
        this.swipeRefresh = root.findViewById(R.id.backup_list_refresh);
        this.list = root.findViewById(R.id.backup_list);
    }

    public static BackupListBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's own layout parameters are not
        // applied and nothing is attached; the caller must place root itself. The cast requires
        // the layout's root to be a LinearLayout.
        return new BackupListBinding((LinearLayout) inflater.inflate(R.layout.activity_backup_record_list, null, false));
    }
}
