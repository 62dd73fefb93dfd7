/*
 * Inflates the photo backup's records layout and wraps it: inflate casts the root to
 * SwipeRefreshLayout, and the private constructor finds the record list beneath it once, so both
 * fields share one view tree that getRoot returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velveza.aidata.plus.R;

/** View binding of activity_media_backup_record (the photo backup's records screen). */
public final class MediaBackupRecordBinding {
    public final SwipeRefreshLayout swipeRefresh;
    public final ListView recordList;

    private MediaBackupRecordBinding(SwipeRefreshLayout root) {
        this.swipeRefresh = root;
        this.recordList = root.findViewById(R.id.media_backup_record_list);
    }

    public static MediaBackupRecordBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller attaches the root returned by getRoot itself.
        View root = inflater.inflate(R.layout.activity_media_backup_record, null, false);
        return new MediaBackupRecordBinding((SwipeRefreshLayout) root);
    }

    public SwipeRefreshLayout getRoot() {
        return swipeRefresh;
    }
}
