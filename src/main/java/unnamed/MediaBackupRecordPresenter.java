/*
 * Pull-to-refresh listener that reloads the view model of the backup record activity.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velveza.aidata.plus.task.backup.media.MediaBackupRecordActivity;

public final class MediaBackupRecordPresenter implements SwipeRefreshLayout.OnRefreshListener {
    public final MediaBackupRecordActivity mediaBackupRecordActivity;

    public MediaBackupRecordPresenter(MediaBackupRecordActivity mediaBackupRecordActivity) {
        this.mediaBackupRecordActivity = mediaBackupRecordActivity;
    }

    @Override
    public void onRefresh() {
        // The view model is looked up on every refresh rather than stored, so the activity's
        // current instance is always used.
        this.mediaBackupRecordActivity.getViewModel().reload();
    }
}
